package jp.quadevex.goldfish.example.tapestry4.component;

import java.util.List;
import java.util.Map;

import jp.quadevex.goldfish.example.bean.RenderBlock;

import org.apache.tapestry.BaseComponent;
import org.apache.tapestry.annotations.InjectObject;
import org.apache.tapestry.components.Block;

public abstract class RenderBlockPanel extends BaseComponent{
	
	@InjectObject("spring:renderBlock")
	public abstract RenderBlock getRenderBlock();
	
	public abstract String getSelectedBlockid();
	public abstract void setSelectedBlockid(String val);
	public abstract String getBlockid();
	public abstract List getBlockids();
	
	/**
	 * When no tab has been chosen yet, the first entry of getBlockids() is used, so that list must
	 * not be empty; the id must name a Block component in the container.
	 */
	public Block getSelectedBlock(){
		String val = getSelectedBlockid();
		if(val == null){
			val = (String)getBlockids().get(0);
		}
		System.out.println("selectedBlockid = " + val);
		return (Block)getContainer().getComponent(val);
	}
	
	private String blockName;
	
	public String getBlockName(){
		Map map = getRenderBlock().getBlocks();
		// Returns null when the current block id has no entry in the render block map.
		String name = (String)map.get(getBlockid());
		System.out.println("blockName = " + name);
		return name;
	}
	
	/**
	 * Uses the same first-entry default as getSelectedBlock so the highlighted tab matches the
	 * block being rendered.
	 */
	public boolean isTabSelected(){
		String val = getSelectedBlockid();
		if(val == null){
			val = (String)getBlockids().get(0);
		}
		return getBlockid().equals(val);
	}
	
	public void doClick(String val){
		setSelectedBlockid(val);
	}

}
