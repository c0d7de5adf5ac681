/*
 * A list-editing page that reloads every Parent row from the iBatis DAO into a ListEditMap keyed
 * by parent id on each render. Through synchronizePublisher, the ListEdit loop points the parent
 * property at the current row. On submit, the page reads back the updated values and the deleted
 * keys and prints each updated row to standard output.
 */
package jp.quadevex.goldfish.example.tapestry4.page;

import java.util.Iterator;
import java.util.List;

import jp.quadevex.goldfish.example.ibatis.dao.ParentDAO;
import jp.quadevex.goldfish.example.ibatis.domain.Parent;
import jp.quadevex.goldfish.example.ibatis.domainimpl.IBatisImpl;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.tapestry.IRequestCycle;
import org.apache.tapestry.event.PageBeginRenderListener;
import org.apache.tapestry.event.PageEvent;
import org.apache.tapestry.form.ListEditMap;
import org.apache.tapestry.html.BasePage;

public abstract class ListeditExample extends BasePage
                          implements PageBeginRenderListener {

    private static final Log log = LogFactory.getLog(ListeditExample.class);
    
    /** Spring、iBatisの取得 */
    public abstract IBatisImpl getIbatis();
    
    /** 検索リスト */
    public abstract ListEditMap getListEditMap();
    public abstract void setListEditMap(ListEditMap listEditMap);

    public abstract Parent getParent();
    public abstract void setParent(Parent parent);

    /**
     * ListEditMap の現在の値を Parent として設定する
     */
    public void synchronizePublisher(IRequestCycle cycle){
        ListEditMap publishers = getListEditMap();
        // getValue returns the value for the map's current key, so setParent makes the row being
        // processed available to the other fields.
        Parent parent = (Parent)publishers.getValue();
        setParent(parent);
    }
    
    /**
     * Parent のリストを DAO から取得して ListEditMap に格納する。
     */
    private void readPublishers() {
        ListEditMap map = new ListEditMap();
        ParentDAO parentDAO = getIbatis().getParentDAO();
        List parentList = parentDAO.selectByPrimaryKey();

        Iterator it = parentList.iterator();
        while (it.hasNext()) {
            Parent parent = (Parent) it.next();
            // Each row is registered under its parent id, which the ListEdit component uses as the
            // row key when the form is submitted back.
            map.add(parent.getParentId(), parent);
        }
        setListEditMap(map);
    }


    /**
     * processFormのActionListener
     */
    public void processForm(IRequestCycle cycle){
        ListEditMap map = getListEditMap();
        
        // 更新された値
        List updated = map.getValues();
        // 削除された値のキー
        List deleted = map.getDeletedKeys();
        // 更新された値を配列に変換
        Parent[] updatedArray= (Parent[]) updated.toArray(new Parent[updated.size()]);

        // An empty update list gives an empty array, so this loop prints nothing.
        for (int i = 0; i < updated.size(); i++){
            System.out.println("updated[" + i +"].id = " + updatedArray[i].getParentId());
            System.out.println("updated[" + i +"].name = " + updatedArray[i].getName());
        }

        // 削除されたキーを配列に変換
        Integer[] deleteArray = (deleted == null) ? null : (Integer[]) deleted.toArray(
                                       new Integer[deleted.size()]);
    }

    /* (非 Javadoc)
     * @see org.apache.tapestry.event.PageBeginRenderListener#pageBeginRender(org.apache.tapestry.event.PageEvent)
     */
    public void pageBeginRender(PageEvent event) {
        // Rebuilding the map on every render discards any earlier deleted-key state and shows the
        // database as it is now.
        readPublishers();
    }
}
