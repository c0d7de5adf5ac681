/*
 * Declares the Child data operations: delete, insert, lookup and update by key, plus filtered and
 * optionally ordered selects driven by a ChildExample; ChildDAOImpl implements it.
 */
package jp.quadevex.goldfish.example.ibatis.dao;

import java.util.List;

import jp.quadevex.goldfish.example.ibatis.domain.Child;
import jp.quadevex.goldfish.example.ibatis.domain.ChildExample;
import jp.quadevex.goldfish.example.ibatis.domain.ChildKey;

public interface ChildDAO {

    int deleteByPrimaryKey(ChildKey key);

    int deleteByExample(ChildExample example);

    Integer insert(Child record);

    Child selectByPrimaryKey(ChildKey key);
    
    List selectByPrimaryKey();

    List selectByExample(ChildExample example,String orderByClause);
    List selectByExample(ChildExample example);

    int updateByPrimaryKey(Child record);
}
