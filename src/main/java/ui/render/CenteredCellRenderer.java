package ui.render;

/**
 * Predefined inline Cell Renderer
 * with centered text
 */
public class CenteredCellRenderer extends BorderedCellRenderer {

    public CenteredCellRenderer() {
        super();
        setHorizontalAlignment( CENTER );
    }

}
