/*
 * Runs the iBATIS ChildDAO taken from the webapp's Spring context against the shipped children,
 * ids 1 to 4. Each test inserts rows of its own, deletes them again and asserts the id list is
 * back to [1, 2, 3, 4], so the tests can run in any order against one database.
 */
package jp.quadevex.goldfish.example.ibatis.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import jp.quadevex.goldfish.example.WebApp;
import jp.quadevex.goldfish.example.ibatis.domain.Child;
import jp.quadevex.goldfish.example.ibatis.domain.ChildExample;
import jp.quadevex.goldfish.example.ibatis.domainimpl.IBatisImpl;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.web.context.support.WebApplicationContextUtils;

public class ChildDAOTest {

    static ChildDAO dao;

    @BeforeClass
    public static void start() throws Exception {
        WebApp.start();
        // getRequiredWebApplicationContext fails when no Spring root context was set up, and the
        // bean named "ibatis" must be an IBatisImpl.
        dao = ((IBatisImpl) WebApplicationContextUtils.getRequiredWebApplicationContext(WebApp.servletContext()).getBean("ibatis")).getChildDAO();
    }

    /**
     * Lists each row's childId in order, e.g. "[1, 2, 3, 4]", so one string comparison checks both
     * which rows came back and their order.
     */
    static String ids(List rows) {
        List ids = new ArrayList();
        for (Object c : rows) {
            ids.add(((Child) c).getChildId());
        }
        return ids.toString();
    }

    /**
     * Adds a child of parent 3 and returns what dao.insert gives back, which the tests use as the
     * new childId.
     */
    static Integer insert(String name) {
        Child c = new Child();
        c.setParentId(3);
        c.setName(name);
        return dao.insert(c);
    }

    @Test
    public void insertSelectUpdateDelete() {
        Child c = new Child();
        c.setChildId(insert("Saburo"));
        // A new key comes after the four shipped rows.
        assertTrue(c.getChildId() > 4);
        assertEquals("Saburo", dao.selectByPrimaryKey(c).getName());
        // The no-argument selectByPrimaryKey returns every row, here expected in id order with the
        // new row last.
        assertEquals("[1, 2, 3, 4, " + c.getChildId() + "]", ids(dao.selectByPrimaryKey()));

        c.setParentId(2);
        c.setName("Shiro");
        // The update reports one changed row, the one just inserted.
        assertEquals(1, dao.updateByPrimaryKey(c));
        Child read = dao.selectByPrimaryKey(c);
        assertEquals("Shiro", read.getName());
        assertEquals(Integer.valueOf(2), read.getParentId());

        assertEquals(1, dao.deleteByPrimaryKey(c));
        // Once deleted, a lookup by key returns null.
        assertNull(dao.selectByPrimaryKey(c));
        assertEquals("[1, 2, 3, 4]", ids(dao.selectByPrimaryKey()));
    }

    @Test
    public void selectByExampleJoinsByAndOrOr() {
        ChildExample e = new ChildExample();
        // parentId = 1 AND updatedDate IS NULL leaves only child 1.
        e.setParentId_Indicator(ChildExample.EXAMPLE_EQUALS);
        e.setParentId(1);
        e.setUpdatedDate_Indicator(ChildExample.EXAMPLE_NULL);
        assertEquals("[1]", ids(dao.selectByExample(e)));

        // With OR, parentId = 1 OR childId > 3 matches children 1, 2 and 4; the order clause
        // returns them descending.
        e.setCombineTypeOr(true);
        e.setUpdatedDate_Indicator(ChildExample.EXAMPLE_IGNORE);
        e.setChildId_Indicator(ChildExample.EXAMPLE_GREATER_THAN);
        e.setChildId(3);
        assertEquals("[4, 2, 1]", ids(dao.selectByExample(e, "CHILD_ID desc")));
    }

    @Test
    public void deleteByExampleRemovesOnlyTheMatchingRows() {
        Integer a = insert("Tmp1");
        Integer b = insert("Tmp2");
        ChildExample e = new ChildExample();
        // LIKE 'Tmp%' AND parentId = 3 matches only the two rows inserted here, so deleteByExample
        // reports 2.
        e.setName_Indicator(ChildExample.EXAMPLE_LIKE);
        e.setName("Tmp%");
        e.setParentId_Indicator(ChildExample.EXAMPLE_EQUALS);
        e.setParentId(3);
        assertEquals("[" + a + ", " + b + "]", ids(dao.selectByExample(e, "CHILD_ID")));
        assertEquals(2, dao.deleteByExample(e));
        assertEquals("[1, 2, 3, 4]", ids(dao.selectByPrimaryKey()));
    }
}
