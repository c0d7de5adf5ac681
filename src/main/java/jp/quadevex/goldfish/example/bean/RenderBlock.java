/*
 * Serializable holder for a map from block ids to block names, which RenderBlockPanel reads for
 * tab labels.
 */
package jp.quadevex.goldfish.example.bean;

import java.io.Serializable;
import java.util.Map;

public class RenderBlock implements Serializable {

    private Map blocks;

    public Map getBlocks() {
        return blocks;
    }

    public void setBlocks(Map blocks) {
        this.blocks = blocks;
    }
}
