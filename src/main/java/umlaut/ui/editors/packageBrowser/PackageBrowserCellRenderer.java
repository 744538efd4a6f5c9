package umlaut.ui.editors.packageBrowser;

import umlaut.ui.treeModel.BrowserTreeCellRenderer;

/***********************************************************

Frame:                PackageBrowserCellRenderer
Project:          Umlaut

Just a refinement of a <code>BrowserTreeCellRenderer</code> let render the Nodes of a <code>BrowserTree</code> in a specific way.

For details see: <code>BrowserTreeCellRenderer</code>

**********************************************************/
public
class PackageBrowserCellRenderer
extends BrowserTreeCellRenderer {

}
