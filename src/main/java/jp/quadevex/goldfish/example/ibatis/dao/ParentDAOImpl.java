/*
 * Reads and writes Parent rows through the SqlMapClientTemplate inherited from Spring's
 * SqlMapClientDaoSupport, so a SqlMapClient must be configured on this object before any method
 * runs. Each method passes a key, a record or a parameter map to one mapped statement in the
 * PARENT namespace and returns the template's result unchanged. The query-by-example methods do
 * not hand the ParentExample to iBATIS. getExampleParms first flattens it into a map of "Y" flags
 * plus the compared values, and that map is what the statement receives.
 */
package jp.quadevex.goldfish.example.ibatis.dao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.quadevex.goldfish.example.ibatis.domain.Parent;
import jp.quadevex.goldfish.example.ibatis.domain.ParentExample;
import jp.quadevex.goldfish.example.ibatis.domain.ParentKey;

import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * DAOの実装クラスです。<br>
 * このクラスは、Abatorにより自動生成されたファイルです。<br>
 * 自動生成ファイルに手を加えてはいけません。
 * 
 */
public class ParentDAOImpl extends SqlMapClientDaoSupport implements ParentDAO {

	@SuppressWarnings("unchecked")
	public int deleteByPrimaryKey(ParentKey key) {

		// Returns the row count reported by the delete, so 0 means no row matched the key.
		int rows = getSqlMapClientTemplate()
					.delete("PARENT.abatorgenerated_deleteByPrimaryKey",
								key);

		return rows;
	}

	@SuppressWarnings("unchecked")
	public int deleteByExample(ParentExample example) {

		// Only the entries getExampleParms builds reach the statement, so a criterion on the
		// example that the method does not translate has no effect on which rows are deleted.
		int rows = getSqlMapClientTemplate().delete(
								"PARENT.abatorgenerated_deleteByExample",
								getExampleParms(example));

		return rows;
	}

	public Integer insert(Parent record) {

		Object newKey = getSqlMapClientTemplate()
							.insert("PARENT.abatorgenerated_insert",
										record);

		// iBATIS insert returns the key produced by the mapped statement, or null if it produces
		// none. The cast throws ClassCastException if that key is not an Integer.
		return (Integer) newKey;
	}

	@SuppressWarnings("unchecked")
	public List selectByPrimaryKey() {

		// This no-argument overload runs the same statement id as the key lookup, but with a null
		// parameter and queryForList. It returns whatever rows the statement yields for that null
		// parameter.
		List record = getSqlMapClientTemplate()
							.queryForList(
									"PARENT.abatorgenerated_selectByPrimaryKey",
									null);

		return record;
	}

	public Parent selectByPrimaryKey(ParentKey key) {

		// queryForObject gives null when no row matches the key, so callers must handle a null
		// Parent.
		Parent record = (Parent) getSqlMapClientTemplate()
									.queryForObject(
											"PARENT.abatorgenerated_selectByPrimaryKey",
											key);

		return record;
	}

	@SuppressWarnings("unchecked")
	public List selectByExample(ParentExample example, String orderByClause) {

		// The map is rebuilt on every call, so an ORDER BY entry added here never carries over to
		// a later query.
		Map parms = getExampleParms(example);
		// The order clause is stored only when it is non-null, so a null leaves the key
		// ABATOR_ORDER_BY_CLAUSE absent from the map.
		if (orderByClause != null) {
			parms.put("ABATOR_ORDER_BY_CLAUSE", orderByClause);
		}

		List list = getSqlMapClientTemplate().queryForList(
								"PARENT.abatorgenerated_selectByExample",
								parms);

		return list;
	}

	public List selectByExample(ParentExample example) {
		// Passes null so that no ordering entry is added to the parameters.
		return selectByExample(example, null);
	}

	public int updateByPrimaryKey(Parent record) {

		// The whole record is the parameter, so the statement takes both the key and the new
		// column values from it. The returned count is 0 when no row has that key.
		int rows = getSqlMapClientTemplate().update(
								"PARENT.abatorgenerated_updateByPrimaryKey",
								record);

		return rows;
	}

	@SuppressWarnings("unchecked")
	private Map getExampleParms(ParentExample example) {
		// A new HashMap per call keeps parameters from one example out of another.
		Map parms = new HashMap();

		// Each column's indicator selects at most one case. isCombineTypeOr only picks the OR_ or
		// AND_ prefix of the flag. For example, EXAMPLE_EQUALS with AND combining and parentId 5
		// yields {AND_PARENT_ID_EQUALS=Y, parentId=5}. The NULL and NOT_NULL cases add only the
		// flag, and an unmatched indicator falls to default and adds nothing.
		switch (example.getParentId_Indicator()) {
		case ParentExample.EXAMPLE_NULL:
			if (example.isCombineTypeOr()) {
				parms.put("OR_PARENT_ID_NULL", "Y");
			} else {
				parms.put("AND_PARENT_ID_NULL", "Y");
			}

			break;
		case ParentExample.EXAMPLE_NOT_NULL:
			if (example.isCombineTypeOr()) {
				parms.put("OR_PARENT_ID_NOT_NULL", "Y");
			} else {
				parms.put("AND_PARENT_ID_NOT_NULL", "Y");
			}

			break;
		case ParentExample.EXAMPLE_EQUALS:
			if (example.isCombineTypeOr()) {
				parms.put("OR_PARENT_ID_EQUALS", "Y");
			} else {
				parms.put("AND_PARENT_ID_EQUALS", "Y");
			}

			parms.put("parentId", example.getParentId());

			break;
		case ParentExample.EXAMPLE_NOT_EQUALS:
			if (example.isCombineTypeOr()) {
				parms.put("OR_PARENT_ID_NOT_EQUALS", "Y");
			} else {
				parms.put("AND_PARENT_ID_NOT_EQUALS", "Y");
			}

			parms.put("parentId", example.getParentId());

			break;
		case ParentExample.EXAMPLE_GREATER_THAN:
			if (example.isCombineTypeOr()) {
				parms.put("OR_PARENT_ID_GT", "Y");
			} else {
				parms.put("AND_PARENT_ID_GT", "Y");
			}

			parms.put("parentId", example.getParentId());

			break;
		case ParentExample.EXAMPLE_GREATER_THAN_OR_EQUAL:
			if (example.isCombineTypeOr()) {
				parms.put("OR_PARENT_ID_GE", "Y");
			} else {
				parms.put("AND_PARENT_ID_GE", "Y");
			}

			parms.put("parentId", example.getParentId());

			break;
		case ParentExample.EXAMPLE_LESS_THAN:
			if (example.isCombineTypeOr()) {
				parms.put("OR_PARENT_ID_LT", "Y");
			} else {
				parms.put("AND_PARENT_ID_LT", "Y");
			}

			parms.put("parentId", example.getParentId());

			break;
		case ParentExample.EXAMPLE_LESS_THAN_OR_EQUAL:
			if (example.isCombineTypeOr()) {
				parms.put("OR_PARENT_ID_LE", "Y");
			} else {
				parms.put("AND_PARENT_ID_LE", "Y");
			}

			parms.put("parentId", example.getParentId());

			break;
		default:
			break;
		}

		// Name is the only column here with a LIKE case, and its value is passed as given. Any
		// wildcard characters must therefore already be in the example's name.
		switch (example.getName_Indicator()) {
		case ParentExample.EXAMPLE_NULL:
			if (example.isCombineTypeOr()) {
				parms.put("OR_NAME_NULL", "Y");
			} else {
				parms.put("AND_NAME_NULL", "Y");
			}

			break;
		case ParentExample.EXAMPLE_NOT_NULL:
			if (example.isCombineTypeOr()) {
				parms.put("OR_NAME_NOT_NULL", "Y");
			} else {
				parms.put("AND_NAME_NOT_NULL", "Y");
			}

			break;
		case ParentExample.EXAMPLE_EQUALS:
			if (example.isCombineTypeOr()) {
				parms.put("OR_NAME_EQUALS", "Y");
			} else {
				parms.put("AND_NAME_EQUALS", "Y");
			}

			parms.put("name", example.getName());

			break;
		case ParentExample.EXAMPLE_NOT_EQUALS:
			if (example.isCombineTypeOr()) {
				parms.put("OR_NAME_NOT_EQUALS", "Y");
			} else {
				parms.put("AND_NAME_NOT_EQUALS", "Y");
			}

			parms.put("name", example.getName());

			break;
		case ParentExample.EXAMPLE_GREATER_THAN:
			if (example.isCombineTypeOr()) {
				parms.put("OR_NAME_GT", "Y");
			} else {
				parms.put("AND_NAME_GT", "Y");
			}

			parms.put("name", example.getName());

			break;
		case ParentExample.EXAMPLE_GREATER_THAN_OR_EQUAL:
			if (example.isCombineTypeOr()) {
				parms.put("OR_NAME_GE", "Y");
			} else {
				parms.put("AND_NAME_GE", "Y");
			}

			parms.put("name", example.getName());

			break;
		case ParentExample.EXAMPLE_LESS_THAN:
			if (example.isCombineTypeOr()) {
				parms.put("OR_NAME_LT", "Y");
			} else {
				parms.put("AND_NAME_LT", "Y");
			}

			parms.put("name", example.getName());

			break;
		case ParentExample.EXAMPLE_LESS_THAN_OR_EQUAL:
			if (example.isCombineTypeOr()) {
				parms.put("OR_NAME_LE", "Y");
			} else {
				parms.put("AND_NAME_LE", "Y");
			}

			parms.put("name", example.getName());

			break;
		case ParentExample.EXAMPLE_LIKE:
			if (example.isCombineTypeOr()) {
				parms.put("OR_NAME_LIKE", "Y");
			} else {
				parms.put("AND_NAME_LIKE", "Y");
			}

			parms.put("name", example.getName());

			break;
		default:
			break;
		}

		// The created date has no LIKE case, so an EXAMPLE_LIKE indicator on this column reaches
		// default and adds no criterion.
		switch (example.getCreatedDate_Indicator()) {
		case ParentExample.EXAMPLE_NULL:
			if (example.isCombineTypeOr()) {
				parms.put("OR_CREATED_DATE_NULL", "Y");
			} else {
				parms.put("AND_CREATED_DATE_NULL", "Y");
			}

			break;
		case ParentExample.EXAMPLE_NOT_NULL:
			if (example.isCombineTypeOr()) {
				parms.put("OR_CREATED_DATE_NOT_NULL", "Y");
			} else {
				parms.put("AND_CREATED_DATE_NOT_NULL", "Y");
			}

			break;
		case ParentExample.EXAMPLE_EQUALS:
			if (example.isCombineTypeOr()) {
				parms.put("OR_CREATED_DATE_EQUALS", "Y");
			} else {
				parms.put("AND_CREATED_DATE_EQUALS", "Y");
			}

			// Every comparison case for this column stores its value under the same key,
			// createdDate. At most one is ever present because only one case runs.
			parms.put("createdDate", example.getCreatedDate());

			break;
		case ParentExample.EXAMPLE_NOT_EQUALS:
			if (example.isCombineTypeOr()) {
				parms.put("OR_CREATED_DATE_NOT_EQUALS", "Y");
			} else {
				parms.put("AND_CREATED_DATE_NOT_EQUALS", "Y");
			}

			parms.put("createdDate", example.getCreatedDate());

			break;
		case ParentExample.EXAMPLE_GREATER_THAN:
			if (example.isCombineTypeOr()) {
				parms.put("OR_CREATED_DATE_GT", "Y");
			} else {
				parms.put("AND_CREATED_DATE_GT", "Y");
			}

			parms.put("createdDate", example.getCreatedDate());

			break;
		case ParentExample.EXAMPLE_GREATER_THAN_OR_EQUAL:
			if (example.isCombineTypeOr()) {
				parms.put("OR_CREATED_DATE_GE", "Y");
			} else {
				parms.put("AND_CREATED_DATE_GE", "Y");
			}

			parms.put("createdDate", example.getCreatedDate());

			break;
		case ParentExample.EXAMPLE_LESS_THAN:
			if (example.isCombineTypeOr()) {
				parms.put("OR_CREATED_DATE_LT", "Y");
			} else {
				parms.put("AND_CREATED_DATE_LT", "Y");
			}

			parms.put("createdDate", example.getCreatedDate());

			break;
		case ParentExample.EXAMPLE_LESS_THAN_OR_EQUAL:
			if (example.isCombineTypeOr()) {
				parms.put("OR_CREATED_DATE_LE", "Y");
			} else {
				parms.put("AND_CREATED_DATE_LE", "Y");
			}

			parms.put("createdDate", example.getCreatedDate());

			break;
		default:
			break;
		}

		// This switch follows the same pattern as the created date, with the value stored under
		// updatedDate for every comparison case.
		switch (example.getUpdatedDate_Indicator()) {
		case ParentExample.EXAMPLE_NULL:
			if (example.isCombineTypeOr()) {
				parms.put("OR_UPDATED_DATE_NULL", "Y");
			} else {
				parms.put("AND_UPDATED_DATE_NULL", "Y");
			}

			break;
		case ParentExample.EXAMPLE_NOT_NULL:
			if (example.isCombineTypeOr()) {
				parms.put("OR_UPDATED_DATE_NOT_NULL", "Y");
			} else {
				parms.put("AND_UPDATED_DATE_NOT_NULL", "Y");
			}

			break;
		case ParentExample.EXAMPLE_EQUALS:
			if (example.isCombineTypeOr()) {
				parms.put("OR_UPDATED_DATE_EQUALS", "Y");
			} else {
				parms.put("AND_UPDATED_DATE_EQUALS", "Y");
			}

			parms.put("updatedDate", example.getUpdatedDate());

			break;
		case ParentExample.EXAMPLE_NOT_EQUALS:
			if (example.isCombineTypeOr()) {
				parms.put("OR_UPDATED_DATE_NOT_EQUALS", "Y");
			} else {
				parms.put("AND_UPDATED_DATE_NOT_EQUALS", "Y");
			}

			parms.put("updatedDate", example.getUpdatedDate());

			break;
		case ParentExample.EXAMPLE_GREATER_THAN:
			if (example.isCombineTypeOr()) {
				parms.put("OR_UPDATED_DATE_GT", "Y");
			} else {
				parms.put("AND_UPDATED_DATE_GT", "Y");
			}

			parms.put("updatedDate", example.getUpdatedDate());

			break;
		case ParentExample.EXAMPLE_GREATER_THAN_OR_EQUAL:
			if (example.isCombineTypeOr()) {
				parms.put("OR_UPDATED_DATE_GE", "Y");
			} else {
				parms.put("AND_UPDATED_DATE_GE", "Y");
			}

			parms.put("updatedDate", example.getUpdatedDate());

			break;
		case ParentExample.EXAMPLE_LESS_THAN:
			if (example.isCombineTypeOr()) {
				parms.put("OR_UPDATED_DATE_LT", "Y");
			} else {
				parms.put("AND_UPDATED_DATE_LT", "Y");
			}

			parms.put("updatedDate", example.getUpdatedDate());

			break;
		case ParentExample.EXAMPLE_LESS_THAN_OR_EQUAL:
			if (example.isCombineTypeOr()) {
				parms.put("OR_UPDATED_DATE_LE", "Y");
			} else {
				parms.put("AND_UPDATED_DATE_LE", "Y");
			}

			parms.put("updatedDate", example.getUpdatedDate());

			break;
		default:
			break;
		}

		// The map holds at most one flag per column and one value per compared column, up to four
		// columns. All flags share one AND or OR prefix because isCombineTypeOr applies to the
		// whole example. An example with every indicator unmatched returns an empty map.
		return parms;
	}
}
