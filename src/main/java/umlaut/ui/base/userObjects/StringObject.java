/*
 * Single-line text label sized from font metrics obtained through the device object's graphics
 * area. reSize must run before draw, because it computes the visible label that draw paints. When
 * the label does not fit, that visible label is shortened to a prefix followed by "...".
 */
package umlaut.ui.base.userObjects;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JLabel;

public class StringObject extends  Atomic  {
	
	public StringObject () {
		this("");
	}

	public StringObject (String label) {
		this(label, defaultFont);
	}	

	public StringObject (String label, Font f) {
		this.setLabel(label);
		this.setFont(f);
	}
	
	public void setLabel(String s) {
		label=s;
	}

	public String getLabel() {
		return label;
	}

	public void setFont(Font f) {
		font=f;
	}
	
	public Font getFont() {
		return font;
	}
	
	public void setUnderline(boolean b) {
		underlined=b;
	}

	public void reSize() {
		// An empty label takes no space and draws nothing.
		if (label.length()==0) {
			setSize(0,0);
			visibleLabel=new String("");
			return;
		}

		super.reSize();
		FontMetrics metrics=getDeviceObject().getGraphicsArea().getFontMetrics(font.getAwtFont());

		// The full label is kept only when both the line height and the text width fit.
		if ((this.getSize().height>=metrics.getHeight()) && (this.getSize().width>=metrics.stringWidth(label))) {
			visibleLabel=label;
			return;
		}

		// truncate the label so that it fits together with the trailing "..."
		String end=new String("...");
		// Starting from the width of "...", characters are added while the running total stays
		// below the allocated width. Example: "..." is 9 and each character 5, with allocated 30:
		// totals 14, 19, 24, 29, then 34 stops at i=4, giving four characters plus "...".
		int width=metrics.stringWidth(end), i;
		for(i=0; i<label.length() && width+metrics.charWidth(label.charAt(i))<getAllocatedSize().width; i++)
			width+=metrics.charWidth(label.charAt(i));
		visibleLabel=new String(label.substring(0,i)+end);
	}

	 /**
	  * A device object with a graphics area must already be set.
	  */
	 public  Dimension getPreferredSize() {
		FontMetrics metrics=getDeviceObject().getGraphicsArea().getFontMetrics(font.getAwtFont());
		if (label.length()==0) return new Dimension(0,0);
        return new Dimension(metrics.stringWidth(label), metrics.getHeight());
    }

    public void draw(Graphics g) {
		Graphics2D g2=(Graphics2D)g;
		if (!this.isVisible()) return;

		int x=deviceObject.getX()+getXOrigin(), y=deviceObject.getY()+getYOrigin();
		g2.setColor(getStateForeground());
		g2.setFont(font.getAwtFont());
		 // The text top is at y, so the baseline lies one maximum ascent lower.
		 int ascent=g2.getFontMetrics().getMaxAscent();
		 
		// The underline sits 2 pixels below the baseline and spans the actual width, not the text
		// width.
		if (underlined)
			g2.drawLine(x, y+ascent+2, x+getWidth(), y+ascent+2);
		g2.drawString(visibleLabel, x, y+ascent);
    }
	
   public  Dimension getMinimumSize() {
   		FontMetrics metrics=getDeviceObject().getGraphicsArea().getFontMetrics(font.getAwtFont());
   		if (label.length()==0) return new Dimension(0,0);
            // Minimum width is that of "...", so a truncated label can always show its marker.
            return new Dimension(metrics.stringWidth("..."), metrics.getHeight());   }
	
	private boolean underlined=false;
	private String label, visibleLabel=new String("");
	private Font font;
	private static Font defaultFont=new Font();
	private JLabel jlabel=new JLabel();
	private boolean done=false;
	
}
