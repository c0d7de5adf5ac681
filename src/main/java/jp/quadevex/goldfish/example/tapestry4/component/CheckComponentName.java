/*
 * Renders a plain HTML button whose onclick JavaScript is produced by a Tapestry script at render
 * time. renderFormComponent puts the target component into a fresh symbol map, runs the script
 * with that map, and reads back the handler string the script stores in it. The button then gets
 * its type, name, onclick, id and informal attributes, and its text comes from the label or else
 * the body. rewindFormComponent is empty, so a form submission reads no value from this button.
 */
package jp.quadevex.goldfish.example.tapestry4.component;

import java.util.HashMap;

import org.apache.tapestry.IMarkupWriter;
import org.apache.tapestry.IRequestCycle;
import org.apache.tapestry.IScript;
import org.apache.tapestry.PageRenderSupport;
import org.apache.tapestry.TapestryUtils;
import org.apache.tapestry.form.AbstractFormComponent;

/**
 * 対象コンポーネントを検査するスクリプトをボタンのonclickに割り当てるコンポーネント。
 */
public abstract class CheckComponentName extends AbstractFormComponent {

    /**
     * Key under which the inspected component is handed to the script; the script has to read it
     * under this same name.
     */
    private static final String SYM_COMPONENT = "component";
    /**
     * Key the script is expected to fill with the onclick JavaScript; if the script leaves it
     * unset, the value read back is null.
     */
    private static final String SYM_BUTTON_HANDLER = "buttonOnclickHandler"; 

    /**
     * RenderBody=Noなので何もしない。
     * 
     * @see org.apache.tapestry.form.AbstractFormComponent#rewindFormComponent(org.apache.tapestry.IMarkupWriter, org.apache.tapestry.IRequestCycle)
     */
    protected void rewindFormComponent(IMarkupWriter writer, IRequestCycle cycle) {
    }
    
    /**
     * @see org.apache.tapestry.form.AbstractFormComponent#renderFormComponent(org.apache.tapestry.IMarkupWriter, org.apache.tapestry.IRequestCycle)
     */
    protected void renderFormComponent(IMarkupWriter writer, IRequestCycle cycle) {
        
        // RenderSupport取得
        PageRenderSupport pageRenderSupport = TapestryUtils.getPageRenderSupport(cycle, this);
        
        // 一時的な情報を保存するMapを作成する。
        AbstractFormComponent component = getComponent();
        // A new map is built on each render, and the script writes its outputs into the same map
        // it reads from.
        HashMap symbols = new HashMap();
        symbols.put(SYM_COMPONENT, component);

        // Scriptのexecuteを実行して、ボタンをクリックした際に実行するJavascriptを受け取る。
        getScript().execute(cycle, pageRenderSupport, symbols);
        // Has to come after execute, because the handler only exists in the map once the script
        // has run; the cast assumes the script stored a String.
        String buttonOnClickHandler = (String)symbols.get(SYM_BUTTON_HANDLER);

        // 入力項目と送信ボタンを生成する。
        writer.begin("button");

        // type="button" stops the browser from submitting the form on click, so only the onclick
        // script runs.
        writer.attribute("type", "button");
        writer.attribute("name", getName());
        writer.attribute("onclick", buttonOnClickHandler);
        // As written in this class, isDisabled returns false, so this branch is only taken if that
        // method is overridden.
        if (isDisabled()) {
            writer.attribute("disabled", "disabled");
        }
        
        // ID属性の記述
        this.renderIdAttribute(writer, cycle);
        
        // informalParametersの属性記述
        this.renderInformalParameters(writer, cycle);
        
        // ボタンの名前を記述
        String label = getLabel();
        // The label takes precedence, and the body is rendered only when the label is null; an
        // empty label is still printed, which gives a button with no text.
        if (label != null) {
            writer.print(label);
        }
        else {
            renderBody(writer, cycle);
        }

        // Closes the button element opened by begin; the attributes above have to be written
        // before any text is printed.
        writer.end();
    }
    
    
    // **************************************************************
    // *
    // * 以下ダミー実装
    // * 
    // **************************************************************
    
    /**
     * ダミー実装。
     * 
     * @see org.apache.tapestry.form.AbstractFormComponent#getClientId()
     */
    public String getClientId() {
        // Returns null, so no client id is supplied for this component.
        return null;
    }

    /**
     * ダミー実装。
     * 
     * @see org.apache.tapestry.form.AbstractFormComponent#isDisabled()
     */
    public boolean isDisabled() {
        // Returns false unconditionally.
        return false;
    }
    
    /**
     * ダミー実装。
     * 
     * @see org.apache.tapestry.form.AbstractFormComponent#getDisplayName()
     */
    public String getDisplayName() {
        // Returns null, so this component has no display name.
        return null;
    }

    // **************************************************************
    // *
    // * 以下Tml内に記述した属性のgetter（とRenderBody=Noの場合はsetter）
    // * 
    // **************************************************************
    
    /**
     * ボタンのラベルを取得する。
     *
     * @return ボタンのラベル
     */
    public abstract String getLabel();
    
    /**
     * 検査対象のコンポーネントを取得する。
     *
     * @return 検査対象のコンポーネント
     */
    public abstract AbstractFormComponent getComponent();
    
    /**
     * 実行するスクリプトを取得する。
     * 
     * @return スクリプト
     */
    public abstract IScript getScript();
}
