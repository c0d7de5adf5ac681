/*
 * Stores a ParentDAO and a ChildDAO that callers assign through the setters and fetch through the
 * getters; no query or other work happens here.
 */
package jp.quadevex.goldfish.example.ibatis.domainimpl;

import jp.quadevex.goldfish.example.ibatis.dao.ChildDAO;
import jp.quadevex.goldfish.example.ibatis.dao.ParentDAO;

public class SpringiBATISImpl {
    private ParentDAO parentDAO;

    /**
     * Null until setChildDAO is called, so getChildDAO returns null before then.
     */
    private ChildDAO childDAO;

    /**
     * ParentDAOを返します
     *
     * @return ParentDAO
     */
    public ParentDAO getParentDAO() {
        return this.parentDAO;
    }

    /**
     * ParentDAOを設定します
     *
     * @param parentDAO
     *            ParentDAO
     */
    public void setParentDAO(ParentDAO parentDAO) {
        this.parentDAO = parentDAO;
    }

    /**
     * childDAO を返します。
     *
     * @return childDAO
     */
    public ChildDAO getChildDAO() {
        return this.childDAO;
    }

    /**
     * childDAO を設定します。
     *
     * @param childDAO
     *            childDAO
     */
    public void setChildDAO(ChildDAO childDAO) {
        this.childDAO = childDAO;
    }
}
