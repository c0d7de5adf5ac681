package jp.quadevex.goldfish.example.ibatis.dao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.quadevex.goldfish.example.ibatis.domain.Child;
import jp.quadevex.goldfish.example.ibatis.domain.ChildExample;
import jp.quadevex.goldfish.example.ibatis.domain.ChildKey;

import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * Spring-backed CHILD data access; the SqlMapClient must be set on this bean before any call.
 */
public class ChildDAOImpl extends SqlMapClientDaoSupport implements ChildDAO {

    public int deleteByPrimaryKey(ChildKey key) {
        int rows;
        // Returns the number of rows deleted, 0 when the key matches none.
        rows = getSqlMapClientTemplate().delete("CHILD.abatorgenerated_deleteByPrimaryKey", key);
        return rows;
    }

    public int deleteByExample(ChildExample example) {
        int rows;
        // With every indicator unset the parameter map is empty, so the delete has no conditions
        // from the example.
        rows = getSqlMapClientTemplate().delete("CHILD.abatorgenerated_deleteByExample", getExampleParms(example));
        return rows;
    }

    public Integer insert(Child record) {
        Object newKey;
        newKey = getSqlMapClientTemplate().insert("CHILD.abatorgenerated_insert", record);
        // The statement's return value is cast to Integer, so a key of any other type makes this
        // throw ClassCastException; null passes through as null.
        return (Integer) newKey;
    }

    public Child selectByPrimaryKey(ChildKey key) {
        Child record;
        // Returns null when no row matches the key.
        record = (Child) getSqlMapClientTemplate().queryForObject("CHILD.abatorgenerated_selectByPrimaryKey", key);
        return record;
    }

    public List selectByExample(ChildExample example, String orderByClause) {
        Map parms = getExampleParms(example);
        // A null clause leaves out the ABATOR_ORDER_BY_CLAUSE key, so the statement runs without
        // ordering; the clause is passed as a raw string in the parameter map.
        if (orderByClause != null) {
            parms.put("ABATOR_ORDER_BY_CLAUSE", orderByClause);
        }
        List list;
        list = getSqlMapClientTemplate().queryForList("CHILD.abatorgenerated_selectByExample", parms);
        return list;
    }

    /**
     * Same query with no ordering; row order is then left to the database.
     */
    public List selectByExample(ChildExample example) {
        return selectByExample(example, null);
    }

    public int updateByPrimaryKey(Child record) {
        int rows;
        // Returns the number of rows updated; the record must carry its key fields so the
        // statement can find the row.
        rows = getSqlMapClientTemplate().update("CHILD.abatorgenerated_updateByPrimaryKey", record);
        return rows;
    }
    
    public List selectByPrimaryKey(){
    	List record;
    	// Runs the by-key statement with a null parameter and returns every row it yields as a
    	// list, not a single record.
    	record = getSqlMapClientTemplate().queryForList("CHILD.abatorgenerated_selectByPrimaryKey",null);
    	return record;
    	
    }

    /**
     * Builds the query parameters from the example's indicators:
     * 1 null, 2 not null, 3 equals, 4 not equals, 5 greater than,
     * 6 greater or equal, 7 less than, 8 less or equal, 9 like.
     */
    private Map getExampleParms(ChildExample example) {
        // A new map on each call, so selectByExample can add the order clause to it without
        // touching other calls.
        Map parms = new HashMap();
        // An indicator with no matching case, such as 0, adds nothing for this column, so the
        // column places no condition on the query.
        switch (example.getChildId_Indicator()) {
        case 3:
            // The combine type only picks the OR_ or AND_ prefix of the flag key; the value is
            // always "Y" and the statement is expected to test for the key's presence.
            if (example.isCombineTypeOr()) {
                parms.put("OR_CHILD_ID_EQUALS", "Y");
            } else {
                parms.put("AND_CHILD_ID_EQUALS", "Y");
            }
            // The value goes under a key shared by every operator on this column, so only one
            // condition per column can be expressed.
            parms.put("childId", example.getChildId());
            break;
        case 4:
            if (example.isCombineTypeOr()) {
                parms.put("OR_CHILD_ID_NOT_EQUALS", "Y");
            } else {
                parms.put("AND_CHILD_ID_NOT_EQUALS", "Y");
            }
            parms.put("childId", example.getChildId());
            break;
        case 5:
            if (example.isCombineTypeOr()) {
                parms.put("OR_CHILD_ID_GT", "Y");
            } else {
                parms.put("AND_CHILD_ID_GT", "Y");
            }
            parms.put("childId", example.getChildId());
            break;
        case 6:
            if (example.isCombineTypeOr()) {
                parms.put("OR_CHILD_ID_GE", "Y");
            } else {
                parms.put("AND_CHILD_ID_GE", "Y");
            }
            parms.put("childId", example.getChildId());
            break;            
        case 7:
            if (example.isCombineTypeOr()) {
                parms.put("OR_CHILD_ID_LT", "Y");
            } else {
                parms.put("AND_CHILD_ID_LT", "Y");
            }
            parms.put("childId", example.getChildId());
            break;
        case 8:
            if (example.isCombineTypeOr()) {
                parms.put("OR_CHILD_ID_LE", "Y");
            } else {
                parms.put("AND_CHILD_ID_LE", "Y");
            }
            parms.put("childId", example.getChildId());
            break;
        // Null tests compare against no value, so no childId entry is put in the map.
        case 1:
            if (example.isCombineTypeOr()) {
                parms.put("OR_CHILD_ID_NULL", "Y");
            } else {
                parms.put("AND_CHILD_ID_NULL", "Y");
            }
            break;
        case 2:
            if (example.isCombineTypeOr()) {
                parms.put("OR_CHILD_ID_NOT_NULL", "Y");
            } else {
                parms.put("AND_CHILD_ID_NOT_NULL", "Y");
            }
            break;
        } // end switch
        switch (example.getParentId_Indicator()) {
        case 3:
            if (example.isCombineTypeOr()) {
                parms.put("OR_PARENT_ID_EQUALS", "Y");
            } else {
                parms.put("AND_PARENT_ID_EQUALS", "Y");
            }
            parms.put("parentId", example.getParentId());
            break;
        case 4:
            if (example.isCombineTypeOr()) {
                parms.put("OR_PARENT_ID_NOT_EQUALS", "Y");
            } else {
                parms.put("AND_PARENT_ID_NOT_EQUALS", "Y");
            }
            parms.put("parentId", example.getParentId());
            break;
        case 5:
            if (example.isCombineTypeOr()) {
                parms.put("OR_PARENT_ID_GT", "Y");
            } else {
                parms.put("AND_PARENT_ID_GT", "Y");
            }
            parms.put("parentId", example.getParentId());
            break;
        case 6:
            if (example.isCombineTypeOr()) {
                parms.put("OR_PARENT_ID_GE", "Y");
            } else {
                parms.put("AND_PARENT_ID_GE", "Y");
            }
            parms.put("parentId", example.getParentId());
            break;            
        case 7:
            if (example.isCombineTypeOr()) {
                parms.put("OR_PARENT_ID_LT", "Y");
            } else {
                parms.put("AND_PARENT_ID_LT", "Y");
            }
            parms.put("parentId", example.getParentId());
            break;
        case 8:
            if (example.isCombineTypeOr()) {
                parms.put("OR_PARENT_ID_LE", "Y");
            } else {
                parms.put("AND_PARENT_ID_LE", "Y");
            }
            parms.put("parentId", example.getParentId());
            break;
        case 1:
            if (example.isCombineTypeOr()) {
                parms.put("OR_PARENT_ID_NULL", "Y");
            } else {
                parms.put("AND_PARENT_ID_NULL", "Y");
            }
            break;
        case 2:
            if (example.isCombineTypeOr()) {
                parms.put("OR_PARENT_ID_NOT_NULL", "Y");
            } else {
                parms.put("AND_PARENT_ID_NOT_NULL", "Y");
            }
            break;
        } // end switch
        switch (example.getName_Indicator()) {
        case 3:
            if (example.isCombineTypeOr()) {
                parms.put("OR_NAME_EQUALS", "Y");
            } else {
                parms.put("AND_NAME_EQUALS", "Y");
            }
            parms.put("name", example.getName());
            break;
        case 4:
            if (example.isCombineTypeOr()) {
                parms.put("OR_NAME_NOT_EQUALS", "Y");
            } else {
                parms.put("AND_NAME_NOT_EQUALS", "Y");
            }
            parms.put("name", example.getName());
            break;
        case 5:
            if (example.isCombineTypeOr()) {
                parms.put("OR_NAME_GT", "Y");
            } else {
                parms.put("AND_NAME_GT", "Y");
            }
            parms.put("name", example.getName());
            break;
        case 6:
            if (example.isCombineTypeOr()) {
                parms.put("OR_NAME_GE", "Y");
            } else {
                parms.put("AND_NAME_GE", "Y");
            }
            parms.put("name", example.getName());
            break;            
        case 7:
            if (example.isCombineTypeOr()) {
                parms.put("OR_NAME_LT", "Y");
            } else {
                parms.put("AND_NAME_LT", "Y");
            }
            parms.put("name", example.getName());
            break;
        case 8:
            if (example.isCombineTypeOr()) {
                parms.put("OR_NAME_LE", "Y");
            } else {
                parms.put("AND_NAME_LE", "Y");
            }
            parms.put("name", example.getName());
            break;
        // Only the name column has a LIKE case; indicator 9 on any other column falls through the
        // switch and adds nothing.
        case 9:
            if (example.isCombineTypeOr()) {
                parms.put("OR_NAME_LIKE", "Y");
            } else {
                parms.put("AND_NAME_LIKE", "Y");
            }
            // The name is passed as given, so any wildcard characters must already be in it.
            parms.put("name", example.getName());
            break;
        case 1:
            if (example.isCombineTypeOr()) {
                parms.put("OR_NAME_NULL", "Y");
            } else {
                parms.put("AND_NAME_NULL", "Y");
            }
            break;
        case 2:
            if (example.isCombineTypeOr()) {
                parms.put("OR_NAME_NOT_NULL", "Y");
            } else {
                parms.put("AND_NAME_NOT_NULL", "Y");
            }
            break;
        } // end switch
        switch (example.getCreatedDate_Indicator()) {
        case 3:
            if (example.isCombineTypeOr()) {
                parms.put("OR_CREATED_DATE_EQUALS", "Y");
            } else {
                parms.put("AND_CREATED_DATE_EQUALS", "Y");
            }
            parms.put("createdDate", example.getCreatedDate());
            break;
        case 4:
            if (example.isCombineTypeOr()) {
                parms.put("OR_CREATED_DATE_NOT_EQUALS", "Y");
            } else {
                parms.put("AND_CREATED_DATE_NOT_EQUALS", "Y");
            }
            parms.put("createdDate", example.getCreatedDate());
            break;
        case 5:
            if (example.isCombineTypeOr()) {
                parms.put("OR_CREATED_DATE_GT", "Y");
            } else {
                parms.put("AND_CREATED_DATE_GT", "Y");
            }
            parms.put("createdDate", example.getCreatedDate());
            break;
        case 6:
            if (example.isCombineTypeOr()) {
                parms.put("OR_CREATED_DATE_GE", "Y");
            } else {
                parms.put("AND_CREATED_DATE_GE", "Y");
            }
            parms.put("createdDate", example.getCreatedDate());
            break;            
        case 7:
            if (example.isCombineTypeOr()) {
                parms.put("OR_CREATED_DATE_LT", "Y");
            } else {
                parms.put("AND_CREATED_DATE_LT", "Y");
            }
            parms.put("createdDate", example.getCreatedDate());
            break;
        case 8:
            if (example.isCombineTypeOr()) {
                parms.put("OR_CREATED_DATE_LE", "Y");
            } else {
                parms.put("AND_CREATED_DATE_LE", "Y");
            }
            parms.put("createdDate", example.getCreatedDate());
            break;
        case 1:
            if (example.isCombineTypeOr()) {
                parms.put("OR_CREATED_DATE_NULL", "Y");
            } else {
                parms.put("AND_CREATED_DATE_NULL", "Y");
            }
            break;
        case 2:
            if (example.isCombineTypeOr()) {
                parms.put("OR_CREATED_DATE_NOT_NULL", "Y");
            } else {
                parms.put("AND_CREATED_DATE_NOT_NULL", "Y");
            }
            break;
        } // end switch
        switch (example.getUpdatedDate_Indicator()) {
        case 3:
            if (example.isCombineTypeOr()) {
                parms.put("OR_UPDATED_DATE_EQUALS", "Y");
            } else {
                parms.put("AND_UPDATED_DATE_EQUALS", "Y");
            }
            parms.put("updatedDate", example.getUpdatedDate());
            break;
        case 4:
            if (example.isCombineTypeOr()) {
                parms.put("OR_UPDATED_DATE_NOT_EQUALS", "Y");
            } else {
                parms.put("AND_UPDATED_DATE_NOT_EQUALS", "Y");
            }
            parms.put("updatedDate", example.getUpdatedDate());
            break;
        case 5:
            if (example.isCombineTypeOr()) {
                parms.put("OR_UPDATED_DATE_GT", "Y");
            } else {
                parms.put("AND_UPDATED_DATE_GT", "Y");
            }
            parms.put("updatedDate", example.getUpdatedDate());
            break;
        case 6:
            if (example.isCombineTypeOr()) {
                parms.put("OR_UPDATED_DATE_GE", "Y");
            } else {
                parms.put("AND_UPDATED_DATE_GE", "Y");
            }
            parms.put("updatedDate", example.getUpdatedDate());
            break;            
        case 7:
            if (example.isCombineTypeOr()) {
                parms.put("OR_UPDATED_DATE_LT", "Y");
            } else {
                parms.put("AND_UPDATED_DATE_LT", "Y");
            }
            parms.put("updatedDate", example.getUpdatedDate());
            break;
        case 8:
            if (example.isCombineTypeOr()) {
                parms.put("OR_UPDATED_DATE_LE", "Y");
            } else {
                parms.put("AND_UPDATED_DATE_LE", "Y");
            }
            parms.put("updatedDate", example.getUpdatedDate());
            break;
        case 1:
            if (example.isCombineTypeOr()) {
                parms.put("OR_UPDATED_DATE_NULL", "Y");
            } else {
                parms.put("AND_UPDATED_DATE_NULL", "Y");
            }
            break;
        case 2:
            if (example.isCombineTypeOr()) {
                parms.put("OR_UPDATED_DATE_NOT_NULL", "Y");
            } else {
                parms.put("AND_UPDATED_DATE_NOT_NULL", "Y");
            }
            break;
        } // end switch
        return parms;
    }

}
