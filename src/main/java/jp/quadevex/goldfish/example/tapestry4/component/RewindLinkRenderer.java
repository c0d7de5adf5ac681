package jp.quadevex.goldfish.example.tapestry4.component;

import org.apache.tapestry.IMarkupWriter;
import org.apache.tapestry.IRequestCycle;
import org.apache.tapestry.components.ILinkComponent;
import org.apache.tapestry.link.DefaultLinkRenderer;

/**
 * Tapestry 4.0's DefaultLinkRenderer builds no link while the page rewinds, so an ActionLink never
 * sees its action id come round; this renderer asks for the link then too.
 */
public class RewindLinkRenderer extends DefaultLinkRenderer {

    public void renderLink(IMarkupWriter writer, IRequestCycle cycle, ILinkComponent linkComponent) {
        if (cycle.isRewinding()) {
            // The returned link is discarded. Only the act of building it matters here.
            linkComponent.getLink(cycle);
        }
        // Normal rendering follows in both the rewinding and the rendering case.
        super.renderLink(writer, cycle, linkComponent);
    }
}
