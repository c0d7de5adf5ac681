/*
 * Implements the Child operations by handing each call to Spring's SqlMapClientTemplate, naming a
 * mapped statement in the CHILD namespace and passing the key, the record or a parameter map.
 * Example-based calls first turn a ChildExample into a HashMap through getExampleParms. That
 * method runs one switch per column (childId, parentId, name, createdDate, updatedDate), and each
 * switch adds an operator flag plus, for value comparisons, the column's value. selectByExample
 * may then add an order-by entry before querying. The template comes from SqlMapClientDaoSupport,
 * so a SqlMapClient has to be configured on this DAO before any method is called.
 */
package jp.quadevex.goldfish.example.ibatis.dao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.quadevex.goldfish.example.ibatis.domain.Child;
import jp.quadevex.goldfish.example.ibatis.domain.ChildExample;
import jp.quadevex.goldfish.example.ibatis.domain.ChildKey;

import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * Keeps no state of its own beyond what SqlMapClientDaoSupport holds; each method builds any
 * parameter map fresh, so calls share nothing through this object.
 */
public class ChildDAOImpl extends SqlMapClientDaoSupport implements ChildDAO {

    /**
     * Passes the key object straight through as the statement parameter and returns the row count
     * the template reports, which is 0 when nothing was deleted.
     */
    public int deleteByPrimaryKey(ChildKey key) {
        int rows = getSqlMapClientTemplate().delete("CHILD.abatorgenerated_deleteByPrimaryKey", key);
        return rows;
    }

    /**
     * Uses the same example-to-map conversion as selectByExample but never adds an order-by entry;
     * the result is the number of rows the template reports as deleted.
     */
    public int deleteByExample(ChildExample example) {
        int rows = getSqlMapClientTemplate().delete("CHILD.abatorgenerated_deleteByExample", getExampleParms(example));
        return rows;
    }

    /**
     * SqlMapClientTemplate.insert returns whatever key object the mapped insert statement
     * produces, or null when it produces none; the cast then yields null, while a key of any type
     * other than Integer makes it throw ClassCastException.
     */
    public Integer insert(Child record) {
        Object newKey = getSqlMapClientTemplate().insert("CHILD.abatorgenerated_insert", record);
        return (Integer) newKey;
    }

    /**
     * queryForObject returns null when no row matches and throws when the statement returns more
     * than one row, so the key must identify at most one record.
     */
    public Child selectByPrimaryKey(ChildKey key) {
        Child record = (Child) getSqlMapClientTemplate().queryForObject("CHILD.abatorgenerated_selectByPrimaryKey", key);
        return record;
    }

    /**
     * Builds the filter map from the example, attaches the caller's ordering text, and returns the
     * list from queryForList, which is empty rather than null when no row matches.
     */
    public List selectByExample(ChildExample example, String orderByClause) {
        Map parms = getExampleParms(example);
        // A null clause leaves the key out of the map, which is the path the one-argument overload
        // takes; passing "NAME DESC" adds ABATOR_ORDER_BY_CLAUSE="NAME DESC" beside the column
        // flags, stored unchanged with no checking here.
        if (orderByClause != null) {
            parms.put("ABATOR_ORDER_BY_CLAUSE", orderByClause);
        }
        List list = getSqlMapClientTemplate().queryForList("CHILD.abatorgenerated_selectByExample", parms);
        return list;
    }

    /**
     * Delegates with a null order clause, so the map carries no order-by entry.
     */
    public List selectByExample(ChildExample example) {
        return selectByExample(example, null);
    }

    /**
     * The record object itself is the only parameter the mapped statement receives; the return is
     * the updated row count, 0 when no row was updated.
     */
    public int updateByPrimaryKey(Child record) {
        int rows = getSqlMapClientTemplate().update("CHILD.abatorgenerated_updateByPrimaryKey", record);
        return rows;
    }
    
    /**
     * Runs the same statement id as selectByPrimaryKey(ChildKey) but through queryForList with a
     * null parameter object, returning every row the statement yields in that case rather than a
     * single record.
     */
    public List selectByPrimaryKey(){
    	List record = getSqlMapClientTemplate().queryForList("CHILD.abatorgenerated_selectByPrimaryKey",null);
    	return record;
    	
    }

    /**
     * Builds the query parameters from the example's indicators, each one of the ChildExample
     * EXAMPLE_ operators.
     */
    private Map getExampleParms(ChildExample example) {
        // A new map on every call, so the order-by entry added in selectByExample never reaches
        // another query.
        Map parms = new HashMap();
        // An indicator with no matching case, such as EXAMPLE_IGNORE, adds nothing for this column, so the
        // column places no condition on the query.
        switch (example.getChildId_Indicator()) {
        case ChildExample.EXAMPLE_EQUALS:
            if (example.isCombineTypeOr()) {
                parms.put("OR_CHILD_ID_EQUALS", "Y");
            } else {
                parms.put("AND_CHILD_ID_EQUALS", "Y");
            }
            // All six comparison cases store the value under the same childId key, so the column
            // carries one operator and one value per example.
            parms.put("childId", example.getChildId());
            break;
        case ChildExample.EXAMPLE_NOT_EQUALS:
            if (example.isCombineTypeOr()) {
                parms.put("OR_CHILD_ID_NOT_EQUALS", "Y");
            } else {
                parms.put("AND_CHILD_ID_NOT_EQUALS", "Y");
            }
            parms.put("childId", example.getChildId());
            break;
        case ChildExample.EXAMPLE_GREATER_THAN:
            if (example.isCombineTypeOr()) {
                parms.put("OR_CHILD_ID_GT", "Y");
            } else {
                parms.put("AND_CHILD_ID_GT", "Y");
            }
            parms.put("childId", example.getChildId());
            break;
        case ChildExample.EXAMPLE_GREATER_THAN_OR_EQUAL:
            if (example.isCombineTypeOr()) {
                parms.put("OR_CHILD_ID_GE", "Y");
            } else {
                parms.put("AND_CHILD_ID_GE", "Y");
            }
            parms.put("childId", example.getChildId());
            break;            
        case ChildExample.EXAMPLE_LESS_THAN:
            if (example.isCombineTypeOr()) {
                parms.put("OR_CHILD_ID_LT", "Y");
            } else {
                parms.put("AND_CHILD_ID_LT", "Y");
            }
            parms.put("childId", example.getChildId());
            break;
        case ChildExample.EXAMPLE_LESS_THAN_OR_EQUAL:
            if (example.isCombineTypeOr()) {
                parms.put("OR_CHILD_ID_LE", "Y");
            } else {
                parms.put("AND_CHILD_ID_LE", "Y");
            }
            parms.put("childId", example.getChildId());
            break;
        // The NULL and NOT_NULL cases add only the flag, since these tests compare against no
        // value; the childId key stays absent.
        case ChildExample.EXAMPLE_NULL:
            if (example.isCombineTypeOr()) {
                parms.put("OR_CHILD_ID_NULL", "Y");
            } else {
                parms.put("AND_CHILD_ID_NULL", "Y");
            }
            break;
        case ChildExample.EXAMPLE_NOT_NULL:
            if (example.isCombineTypeOr()) {
                parms.put("OR_CHILD_ID_NOT_NULL", "Y");
            } else {
                parms.put("AND_CHILD_ID_NOT_NULL", "Y");
            }
            break;
        } // end switch
        // parentId follows the childId pattern with PARENT_ID flags and the value under parentId;
        // columns are handled independently, so several column flags can sit in the map together.
        switch (example.getParentId_Indicator()) {
        case ChildExample.EXAMPLE_EQUALS:
            if (example.isCombineTypeOr()) {
                parms.put("OR_PARENT_ID_EQUALS", "Y");
            } else {
                parms.put("AND_PARENT_ID_EQUALS", "Y");
            }
            parms.put("parentId", example.getParentId());
            break;
        case ChildExample.EXAMPLE_NOT_EQUALS:
            if (example.isCombineTypeOr()) {
                parms.put("OR_PARENT_ID_NOT_EQUALS", "Y");
            } else {
                parms.put("AND_PARENT_ID_NOT_EQUALS", "Y");
            }
            parms.put("parentId", example.getParentId());
            break;
        case ChildExample.EXAMPLE_GREATER_THAN:
            if (example.isCombineTypeOr()) {
                parms.put("OR_PARENT_ID_GT", "Y");
            } else {
                parms.put("AND_PARENT_ID_GT", "Y");
            }
            parms.put("parentId", example.getParentId());
            break;
        case ChildExample.EXAMPLE_GREATER_THAN_OR_EQUAL:
            if (example.isCombineTypeOr()) {
                parms.put("OR_PARENT_ID_GE", "Y");
            } else {
                parms.put("AND_PARENT_ID_GE", "Y");
            }
            parms.put("parentId", example.getParentId());
            break;            
        case ChildExample.EXAMPLE_LESS_THAN:
            if (example.isCombineTypeOr()) {
                parms.put("OR_PARENT_ID_LT", "Y");
            } else {
                parms.put("AND_PARENT_ID_LT", "Y");
            }
            parms.put("parentId", example.getParentId());
            break;
        case ChildExample.EXAMPLE_LESS_THAN_OR_EQUAL:
            if (example.isCombineTypeOr()) {
                parms.put("OR_PARENT_ID_LE", "Y");
            } else {
                parms.put("AND_PARENT_ID_LE", "Y");
            }
            parms.put("parentId", example.getParentId());
            break;
        case ChildExample.EXAMPLE_NULL:
            if (example.isCombineTypeOr()) {
                parms.put("OR_PARENT_ID_NULL", "Y");
            } else {
                parms.put("AND_PARENT_ID_NULL", "Y");
            }
            break;
        case ChildExample.EXAMPLE_NOT_NULL:
            if (example.isCombineTypeOr()) {
                parms.put("OR_PARENT_ID_NOT_NULL", "Y");
            } else {
                parms.put("AND_PARENT_ID_NOT_NULL", "Y");
            }
            break;
        } // end switch
        // The name column takes the six comparisons, LIKE and the null tests, with its value under
        // the name key.
        switch (example.getName_Indicator()) {
        case ChildExample.EXAMPLE_EQUALS:
            if (example.isCombineTypeOr()) {
                parms.put("OR_NAME_EQUALS", "Y");
            } else {
                parms.put("AND_NAME_EQUALS", "Y");
            }
            parms.put("name", example.getName());
            break;
        case ChildExample.EXAMPLE_NOT_EQUALS:
            if (example.isCombineTypeOr()) {
                parms.put("OR_NAME_NOT_EQUALS", "Y");
            } else {
                parms.put("AND_NAME_NOT_EQUALS", "Y");
            }
            parms.put("name", example.getName());
            break;
        case ChildExample.EXAMPLE_GREATER_THAN:
            if (example.isCombineTypeOr()) {
                parms.put("OR_NAME_GT", "Y");
            } else {
                parms.put("AND_NAME_GT", "Y");
            }
            parms.put("name", example.getName());
            break;
        case ChildExample.EXAMPLE_GREATER_THAN_OR_EQUAL:
            if (example.isCombineTypeOr()) {
                parms.put("OR_NAME_GE", "Y");
            } else {
                parms.put("AND_NAME_GE", "Y");
            }
            parms.put("name", example.getName());
            break;            
        case ChildExample.EXAMPLE_LESS_THAN:
            if (example.isCombineTypeOr()) {
                parms.put("OR_NAME_LT", "Y");
            } else {
                parms.put("AND_NAME_LT", "Y");
            }
            parms.put("name", example.getName());
            break;
        case ChildExample.EXAMPLE_LESS_THAN_OR_EQUAL:
            if (example.isCombineTypeOr()) {
                parms.put("OR_NAME_LE", "Y");
            } else {
                parms.put("AND_NAME_LE", "Y");
            }
            parms.put("name", example.getName());
            break;
        // Only the name column has a LIKE case; EXAMPLE_LIKE on any other column falls through the
        // switch and adds nothing.
        case ChildExample.EXAMPLE_LIKE:
            if (example.isCombineTypeOr()) {
                parms.put("OR_NAME_LIKE", "Y");
            } else {
                parms.put("AND_NAME_LIKE", "Y");
            }
            // The LIKE value goes in as returned by getName(), with no wildcard added here, so any
            // pattern characters must already be in it.
            parms.put("name", example.getName());
            break;
        case ChildExample.EXAMPLE_NULL:
            if (example.isCombineTypeOr()) {
                parms.put("OR_NAME_NULL", "Y");
            } else {
                parms.put("AND_NAME_NULL", "Y");
            }
            break;
        case ChildExample.EXAMPLE_NOT_NULL:
            if (example.isCombineTypeOr()) {
                parms.put("OR_NAME_NOT_NULL", "Y");
            } else {
                parms.put("AND_NAME_NOT_NULL", "Y");
            }
            break;
        } // end switch
        // createdDate repeats the same pattern; its value is put into the map as returned by
        // getCreatedDate(), with no conversion here.
        switch (example.getCreatedDate_Indicator()) {
        case ChildExample.EXAMPLE_EQUALS:
            if (example.isCombineTypeOr()) {
                parms.put("OR_CREATED_DATE_EQUALS", "Y");
            } else {
                parms.put("AND_CREATED_DATE_EQUALS", "Y");
            }
            parms.put("createdDate", example.getCreatedDate());
            break;
        case ChildExample.EXAMPLE_NOT_EQUALS:
            if (example.isCombineTypeOr()) {
                parms.put("OR_CREATED_DATE_NOT_EQUALS", "Y");
            } else {
                parms.put("AND_CREATED_DATE_NOT_EQUALS", "Y");
            }
            parms.put("createdDate", example.getCreatedDate());
            break;
        case ChildExample.EXAMPLE_GREATER_THAN:
            if (example.isCombineTypeOr()) {
                parms.put("OR_CREATED_DATE_GT", "Y");
            } else {
                parms.put("AND_CREATED_DATE_GT", "Y");
            }
            parms.put("createdDate", example.getCreatedDate());
            break;
        case ChildExample.EXAMPLE_GREATER_THAN_OR_EQUAL:
            if (example.isCombineTypeOr()) {
                parms.put("OR_CREATED_DATE_GE", "Y");
            } else {
                parms.put("AND_CREATED_DATE_GE", "Y");
            }
            parms.put("createdDate", example.getCreatedDate());
            break;            
        case ChildExample.EXAMPLE_LESS_THAN:
            if (example.isCombineTypeOr()) {
                parms.put("OR_CREATED_DATE_LT", "Y");
            } else {
                parms.put("AND_CREATED_DATE_LT", "Y");
            }
            parms.put("createdDate", example.getCreatedDate());
            break;
        case ChildExample.EXAMPLE_LESS_THAN_OR_EQUAL:
            if (example.isCombineTypeOr()) {
                parms.put("OR_CREATED_DATE_LE", "Y");
            } else {
                parms.put("AND_CREATED_DATE_LE", "Y");
            }
            parms.put("createdDate", example.getCreatedDate());
            break;
        case ChildExample.EXAMPLE_NULL:
            if (example.isCombineTypeOr()) {
                parms.put("OR_CREATED_DATE_NULL", "Y");
            } else {
                parms.put("AND_CREATED_DATE_NULL", "Y");
            }
            break;
        case ChildExample.EXAMPLE_NOT_NULL:
            if (example.isCombineTypeOr()) {
                parms.put("OR_CREATED_DATE_NOT_NULL", "Y");
            } else {
                parms.put("AND_CREATED_DATE_NOT_NULL", "Y");
            }
            break;
        } // end switch
        // updatedDate flags use UPDATED_DATE and the value goes under updatedDate.
        switch (example.getUpdatedDate_Indicator()) {
        case ChildExample.EXAMPLE_EQUALS:
            if (example.isCombineTypeOr()) {
                parms.put("OR_UPDATED_DATE_EQUALS", "Y");
            } else {
                parms.put("AND_UPDATED_DATE_EQUALS", "Y");
            }
            parms.put("updatedDate", example.getUpdatedDate());
            break;
        case ChildExample.EXAMPLE_NOT_EQUALS:
            if (example.isCombineTypeOr()) {
                parms.put("OR_UPDATED_DATE_NOT_EQUALS", "Y");
            } else {
                parms.put("AND_UPDATED_DATE_NOT_EQUALS", "Y");
            }
            parms.put("updatedDate", example.getUpdatedDate());
            break;
        case ChildExample.EXAMPLE_GREATER_THAN:
            if (example.isCombineTypeOr()) {
                parms.put("OR_UPDATED_DATE_GT", "Y");
            } else {
                parms.put("AND_UPDATED_DATE_GT", "Y");
            }
            parms.put("updatedDate", example.getUpdatedDate());
            break;
        case ChildExample.EXAMPLE_GREATER_THAN_OR_EQUAL:
            if (example.isCombineTypeOr()) {
                parms.put("OR_UPDATED_DATE_GE", "Y");
            } else {
                parms.put("AND_UPDATED_DATE_GE", "Y");
            }
            parms.put("updatedDate", example.getUpdatedDate());
            break;            
        case ChildExample.EXAMPLE_LESS_THAN:
            if (example.isCombineTypeOr()) {
                parms.put("OR_UPDATED_DATE_LT", "Y");
            } else {
                parms.put("AND_UPDATED_DATE_LT", "Y");
            }
            parms.put("updatedDate", example.getUpdatedDate());
            break;
        case ChildExample.EXAMPLE_LESS_THAN_OR_EQUAL:
            if (example.isCombineTypeOr()) {
                parms.put("OR_UPDATED_DATE_LE", "Y");
            } else {
                parms.put("AND_UPDATED_DATE_LE", "Y");
            }
            parms.put("updatedDate", example.getUpdatedDate());
            break;
        case ChildExample.EXAMPLE_NULL:
            if (example.isCombineTypeOr()) {
                parms.put("OR_UPDATED_DATE_NULL", "Y");
            } else {
                parms.put("AND_UPDATED_DATE_NULL", "Y");
            }
            break;
        case ChildExample.EXAMPLE_NOT_NULL:
            if (example.isCombineTypeOr()) {
                parms.put("OR_UPDATED_DATE_NOT_NULL", "Y");
            } else {
                parms.put("AND_UPDATED_DATE_NOT_NULL", "Y");
            }
            break;
        } // end switch
        // With name at EXAMPLE_LIKE, createdDate at EXAMPLE_NOT_NULL, the other indicators
        // unmatched and isCombineTypeOr() false, the map holds three entries: AND_NAME_LIKE="Y",
        // name=getName() and AND_CREATED_DATE_NOT_NULL="Y". With every indicator unmatched it
        // comes back empty.
        return parms;
    }

}
