/*
 * Vertical list of left-top aligned text items laid out by VBox. When the allocated height cannot
 * hold every item, resizing hides the trailing items that do not fit. Drawing then appends "..."
 * after the last visible item.
 */
package umlaut.ui.base.userObjects;

import java.awt.Dimension;
import java.awt.Graphics;
import java.util.Enumeration;

import umlaut.ui.base.deviceObjects.DeviceObject;

public class StringList extends  VBox {

	
	public StringList(boolean separator, int spacing) {
		super(separator, spacing);
	}

	public synchronized void addElement(String item, boolean underline)  {
		StringObject s=new StringObject(item);
		s.setUnderline(underline);
		s.setAlignment(LEFT,TOP);
		super.addElement(s);
	}

	public synchronized void addElement(String item)  {
		addElement(item, false);
	}

	public void reSize () {
		// Heights are compared before the VBox layout runs, so this visibility pass must precede
		// super.reSize().
		if (getAllocatedSize().height >=this.getPreferredSize().height) {
			for	(Enumeration e=elements(); e.hasMoreElements(); ) 
				((UserObject)e.nextElement()).setVisible();
			allVisible=true;
		}
		else { 
			// An item stays visible only if the preferred heights up to and including it fit;
			// spacing is not counted. Example: allocated 25 and heights 10, 10, 10 give 10 and 20,
			// both shown, then 30, hidden. Since hidden heights still accumulate, each later item
			// is hidden too.
			int accumulated=0;
			for (Enumeration e=elements(); e.hasMoreElements(); ) {
				UserObject uO=(UserObject)e.nextElement();
				if ((accumulated+uO.getPreferredSize().height)<=getAllocatedSize().height) uO.setVisible();
				else uO.setInvisible();
				accumulated+=uO.getPreferredSize().height;
			}
			allVisible=false;
		}
		super.reSize();
	}
	
	public void draw(Graphics g) {
		super.draw(g);

		// Only the leading run of visible items counts; the loop stops at the first hidden item.
		UserObject prev=null, test=null;
		if (!allVisible) {
				// find the last visible item and append "..." after it
				for	(Enumeration e=elements(); e.hasMoreElements() ;)
					if ((test=(UserObject)e.nextElement()).isVisible) prev=test;
					else break;
				if (prev!=null) {
					DeviceObject d=prev.getDeviceObject();
					int x=d.getX()+prev.getXOrigin()+prev.getWidth();
					int y=d.getY()+prev.getYOrigin();
					// The baseline is the item's top plus etcFont's maximum ascent, placing the
					// marker level with the item's text.
					g.drawString(etc, x, y+g.getFontMetrics(etcFont.getAwtFont()).getMaxAscent());
				}
		}
	}

    public  Dimension getMinimumSize() {
            // Zero width and one line of etcFont in height, enough room for the "..." marker.
            return new Dimension(0,getDeviceObject().getGraphicsArea().getFontMetrics(etcFont.getAwtFont()).getHeight());
    }
	
	private boolean allVisible;
	private static String etc=new String("...");
	private static Font etcFont=new Font();

}
