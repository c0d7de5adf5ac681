/*
 * Keeps a ParentDAO and a ChildDAO behind plain getters and setters, so callers set the two data
 * access objects and read them back later; the class runs no queries itself.
 */
package jp.quadevex.goldfish.example.ibatis.domainimpl;

import jp.quadevex.goldfish.example.ibatis.dao.ChildDAO;
import jp.quadevex.goldfish.example.ibatis.dao.ParentDAO;

public class IBatisImpl {
    /**
     * Stays null until setParentDAO runs, and the setter accepts null or a replacement without
     * checks.
     */
    private ParentDAO parentDAO;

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
