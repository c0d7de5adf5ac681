/*
 * Declares the Parent data operations with the same shape as the Child contract: key-based delete,
 * lookup and update, insert returning an Integer key, a no-argument list select, and
 * example-driven selects with an optional order-by string.
 */
package jp.quadevex.goldfish.example.ibatis.dao;

import java.util.List;

import jp.quadevex.goldfish.example.ibatis.domain.Parent;
import jp.quadevex.goldfish.example.ibatis.domain.ParentExample;
import jp.quadevex.goldfish.example.ibatis.domain.ParentKey;

public interface ParentDAO {

    int deleteByPrimaryKey(ParentKey key);

    int deleteByExample(ParentExample example);

    Integer insert(Parent record);

    List selectByPrimaryKey();

    Parent selectByPrimaryKey(ParentKey key);

    List selectByExample(ParentExample example,String orderByClause);
    List selectByExample(ParentExample example);

    int updateByPrimaryKey(Parent record);
}
