/*
 * Sets up a Swing file chooser that offers three extension filters, for Umlaut, XMI and MDL files,
 * and shows a custom icon for each of those file kinds. The static getExtension helper serves both
 * the icon choice and the filters' accept methods, so both read extensions the same way. The set
 * methods let callers switch the active filter, including back to the accept-all filter.
 */
package umlaut.ui.editors;

import java.io.File;

import javax.swing.Icon;
import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

import umlaut.ui.treeNodes.IconManager;

/**
 * This class extends the JFileChooser class in order to display icons
 * of different file types.
 */
public class UmlautFileChooser extends JFileChooser
{
    public UmlautFileChooser(String directoryPath) 
    {
        // The path is passed to JFileChooser as the starting directory.
        super(directoryPath);
        // Field initializers run after super returns and before this line, so the three filters
        // already exist when they are added.
        addChoosableFileFilter (filter);
        addChoosableFileFilter (xmi_filter);
        addChoosableFileFilter (mdl_filter);
    }

    private UmlautFileFilter filter = new UmlautFileFilter (this);

    private XmiFileFilter xmi_filter = new XmiFileFilter (this);

    private MdlFileFilter mdl_filter = new MdlFileFilter (this);

    /**
     * Selects the accept-all filter that JFileChooser provides.
     */
    public void setDefaultFileFilter()
    {
        this.setFileFilter(this.getAcceptAllFileFilter());
    }

    public void setUmlautFileFilter()
    {
        this.setFileFilter(filter);
    }

    public void setXmiFileFilter()
    {
        this.setFileFilter(xmi_filter);
    }

    public void setMdlFileFilter()
    {
        this.setFileFilter(mdl_filter);
    }

    /**
     * The icon is chosen by extension alone, directories included; any other name gets
     * JFileChooser's default icon.
     */
    public Icon getIcon (File f) 
    {
        String extension = getExtension (f);
        if (extension.equals("up") || extension.equals("uml")) {
            return IconManager.getIcon("./icons/umlautfile.gif");
        } else if (extension.equals("mdl")) {
            return IconManager.getIcon("./icons/mdlfile.gif");
        } else if (extension.equals("xmi") || extension.equals("xml")) {
            return IconManager.getIcon("./icons/xmifile.gif");
        } else {
            return super.getIcon(f);
        }
    }

    /**
     * Example: "Model.UML" gives "uml"; ".up" gives "" because the dot is at position 0; "model."
     * and a name without a dot also give "". An empty extension matches no filter or icon.
     */
    private static String getExtension (File f) 
    {
        String ext = "";
        String s = f.getName();
        int i = s.lastIndexOf('.');
        if (i > 0 &&  i < s.length() - 1) {
            ext = s.substring(i + 1).toLowerCase();
        }
        return ext;
    }

    private static class UmlautFileFilter extends FileFilter 
    {
        private final UmlautFileChooser chooser;

        public UmlautFileFilter (UmlautFileChooser parent)
        {
            chooser = parent;
        }
        
        public boolean accept (File file) 
        {
	    // Directories always pass so the user can still browse folders while this filter is
	    // active.
	    if (file.isDirectory()) 
            {
	        return true;
	    }

            String extension = getExtension(file);
            return (extension.equals("up") || extension.equals("uml"));
	}
        
	public String getDescription () 
        {
	    return "Umlaut files";
	}
    }

    private static class XmiFileFilter extends FileFilter 
    {
        private final UmlautFileChooser chooser;

        public XmiFileFilter (UmlautFileChooser parent)
        {
            chooser = parent;
        }
        
        public boolean accept (File file) 
        {
	    // Directories pass so folders stay navigable.
	    if (file.isDirectory()) 
            {
	        return true;
	    }

            String extension = getExtension (file);
            return (extension.equals("xmi") || extension.equals("xml"));
	}
        
	public String getDescription () 
        {
	    return "XMI or XML files";
	}
    }

    private static class MdlFileFilter extends FileFilter 
    {
        private final UmlautFileChooser chooser;

        public MdlFileFilter (UmlautFileChooser parent)
        {
            chooser = parent;
        }
        
        public boolean accept (File file) 
        {
	    // Directories pass so folders stay navigable.
	    if (file.isDirectory()) 
            {
	        return true;
	    }

            String extension = getExtension(file);
            return extension.equals("mdl");
	}
        
	public String getDescription () 
        {
	    return "MDL files";
	}
    }
}
