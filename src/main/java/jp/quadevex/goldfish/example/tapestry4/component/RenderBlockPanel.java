/*
 * Tab-style panel component that shows one Block of its container at a time. The selected block id
 * is kept in a component property. When that id is null, the first id in the block id list is
 * used, both for rendering the block and for marking the selected tab. Tab labels come from the
 * injected RenderBlock map, and a click stores the clicked id.
 */
package jp.quadevex.goldfish.example.tapestry4.component;

import java.util.List;
import java.util.Map;

import jp.quadevex.goldfish.example.bean.RenderBlock;

import org.apache.tapestry.BaseComponent;
import org.apache.tapestry.annotations.InjectObject;
import org.apache.tapestry.components.Block;

public abstract class RenderBlockPanel extends BaseComponent {

    @InjectObject("spring:renderBlock")
    public abstract RenderBlock getRenderBlock();

    public abstract String getSelectedBlockid();

    public abstract void setSelectedBlockid(String selectedBlockid);

    public abstract String getBlockid();

    public abstract List getBlockids();

    private String blockName;

    /**
     * Resolves the id to a component of the enclosing container, so each id must name a Block
     * there; an empty id list makes get(0) throw IndexOutOfBoundsException.
     */
    public Block getSelectedBlock() {
        String selectedBlockid = getSelectedBlockid();
        if (selectedBlockid == null) {
            List blockids = getBlockids();
            selectedBlockid = (String) blockids.get(0);
        }
        
        System.out.println("selectedBlockid = " + selectedBlockid);
        
        return (Block) getContainer().getComponent(selectedBlockid);
    }
    
    /**
     * Looks up the label for the tab currently being rendered; an id missing from the map yields
     * null.
     */
    public String getBlockName() {
        
        Map map = getRenderBlock().getBlocks();
        
        String blockName = (String) map.get(getBlockid());
        
        System.out.println("blockName = " + blockName);
        
        return blockName;
    }

    /**
     * True only for the tab whose id equals the selection. It falls back to the first id exactly
     * as getSelectedBlock does, so the highlighted tab and the shown block agree.
     */
    public boolean isTabSelected() {

        String selectedBlockid = getSelectedBlockid();
        if (selectedBlockid == null) {
            List blockids = getBlockids();
            selectedBlockid = (String) blockids.get(0);
        }
        return getBlockid().equals(selectedBlockid);
    }

    /**
     * The next render shows the block with this id and highlights its tab.
     */
    public void doClick(String selectedid) {
        setSelectedBlockid(selectedid);
    }
}
