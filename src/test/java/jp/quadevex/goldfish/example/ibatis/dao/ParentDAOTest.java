/*
 * Exercises the iBATIS ParentDAO taken from the webapp's Spring context: insert, select, update
 * and delete by key, and selectByExample with each kind of condition joined by AND or OR. It
 * relies on the three shipped parents, ids 1 to 3, and leaves the table with only them again, so
 * the expected id lists hold whatever order the tests run in.
 */
package jp.quadevex.goldfish.example.ibatis.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import jp.quadevex.goldfish.example.WebApp;
import jp.quadevex.goldfish.example.ibatis.domain.Parent;
import jp.quadevex.goldfish.example.ibatis.domain.ParentExample;
import jp.quadevex.goldfish.example.ibatis.domainimpl.IBatisImpl;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.web.context.support.WebApplicationContextUtils;

public class ParentDAOTest {

    static ParentDAO dao;

    @BeforeClass
    public static void start() throws Exception {
        WebApp.start();
        dao = ((IBatisImpl) WebApplicationContextUtils.getRequiredWebApplicationContext(WebApp.servletContext()).getBean("ibatis")).getParentDAO();
    }

    static String ids(List rows) {
        List ids = new ArrayList();
        for (Object p : rows) {
            ids.add(((Parent) p).getParentId());
        }
        return ids.toString();
    }

    /**
     * A fresh example with no conditions; or picks OR instead of AND to join the ones set later.
     */
    static ParentExample example(boolean or) {
        ParentExample e = new ParentExample();
        e.setCombineTypeOr(or);
        return e;
    }

    @Test
    public void insertSelectUpdateDelete() {
        Parent p = new Parent();
        p.setName("Kato");
        p.setCreatedDate(Timestamp.valueOf("2007-01-01 09:00:00"));
        // The returned key goes into the bean before any by-key call.
        Integer key = dao.insert(p);
        assertTrue(key > 3);
        p.setParentId(key);
        assertEquals("Kato", dao.selectByPrimaryKey(p).getName());
        // The no-argument selectByPrimaryKey lists every row, the new one after the shipped three.
        assertEquals("[1, 2, 3, " + key + "]", ids(dao.selectByPrimaryKey()));

        p.setName("Ito");
        assertEquals(1, dao.updateByPrimaryKey(p));
        Parent read = dao.selectByPrimaryKey(p);
        assertEquals("Ito", read.getName());
        // The update must keep the createdDate set before the insert; comparing getTime avoids
        // depending on which Date subclass the read returns.
        assertEquals(p.getCreatedDate().getTime(), read.getCreatedDate().getTime());

        assertEquals(1, dao.deleteByPrimaryKey(p));
        assertNull(dao.selectByPrimaryKey(p));
        // Deleting a key that is already gone reports 0 rows rather than failing.
        assertEquals(0, dao.deleteByPrimaryKey(p));
        assertEquals("[1, 2, 3]", ids(dao.selectByPrimaryKey()));
    }

    @Test
    public void conditionsJoinByAndOrOr() {
        ParentExample e = example(false);
        // parentId >= 2 AND name <> 'Sato' leaves only row 2, so row 3 is the Sato.
        e.setParentId_Indicator(ParentExample.EXAMPLE_GREATER_THAN_OR_EQUAL);
        e.setParentId(2);
        e.setName_Indicator(ParentExample.EXAMPLE_NOT_EQUALS);
        e.setName("Sato");
        assertEquals("[2]", ids(dao.selectByExample(e)));

        // With OR, parentId = 1 OR name = 'Sato' yields rows 1 and 3.
        e = example(true);
        e.setParentId_Indicator(ParentExample.EXAMPLE_EQUALS);
        e.setParentId(1);
        e.setName_Indicator(ParentExample.EXAMPLE_EQUALS);
        e.setName("Sato");
        assertEquals("[1, 3]", ids(dao.selectByExample(e, "PARENT_ID")));
    }

    @Test
    public void likeOnTheName() {
        ParentExample e = example(false);
        e.setName_Indicator(ParentExample.EXAMPLE_LIKE);
        e.setName("S%");
        // LIKE 'S%' picks rows 2 and 3; the wildcard comes with the value.
        assertEquals("[2, 3]", ids(dao.selectByExample(e, "PARENT_ID")));
    }

    @Test
    public void nullAndNotNull() {
        ParentExample e = example(false);
        // Only row 2 lacks an updatedDate, so NOT_NULL returns the other two; reusing the example
        // just swaps the indicator.
        e.setUpdatedDate_Indicator(ParentExample.EXAMPLE_NULL);
        assertEquals("[2]", ids(dao.selectByExample(e)));
        e.setUpdatedDate_Indicator(ParentExample.EXAMPLE_NOT_NULL);
        assertEquals("[1, 3]", ids(dao.selectByExample(e, "PARENT_ID")));
    }

    @Test
    public void rangeExcludesTheLowerBoundAndIncludesTheUpper() {
        ParentExample e = example(false);
        // createdDate > 2006-04-01 10:00 AND parentId <= 3 keeps rows 2 and 3: row 1 was created
        // at or before that instant, and row 3 passes the inclusive upper bound.
        e.setCreatedDate_Indicator(ParentExample.EXAMPLE_GREATER_THAN);
        e.setCreatedDate(Timestamp.valueOf("2006-04-01 10:00:00"));
        e.setParentId_Indicator(ParentExample.EXAMPLE_LESS_THAN_OR_EQUAL);
        e.setParentId(3);
        assertEquals("[2, 3]", ids(dao.selectByExample(e, "PARENT_ID")));
    }

    @Test
    public void noConditionListsEveryRowInTheGivenOrder() {
        // With no conditions set, every row comes back, whether the example joins by AND or by OR.
        assertEquals("[3, 2, 1]", ids(dao.selectByExample(example(false), "PARENT_ID desc")));
        assertEquals(3, dao.selectByExample(example(true)).size());
    }
}
