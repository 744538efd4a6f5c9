/*
 * Stacks children vertically with padding around them and a fixed spacing between them. Separator
 * lines can be drawn in the gaps. reSize gives each child its minimum height, then shares the
 * remaining height in child order. A child that can reach its preferred height takes it; otherwise
 * it takes its minimum plus whatever slack is left. The preferred, minimum and maximum sizes sum
 * the children's heights plus the gaps between them.
 */
package umlaut.ui.base.userObjects;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.Enumeration;

public class VBox extends Box {

	public VBox (boolean separator, int spacing) {
		        super(separator, spacing);
        }

	public void draw(Graphics g) {
		super.draw(g);

		Graphics2D g2=(Graphics2D)g;
                UserObject current=null;

                int x=deviceObject.getX()+getXOrigin(), y=deviceObject.getY()+getYOrigin(),
                    ptr=getPadding().height;

	        g2.setColor(getStateForeground());

		// Each line follows the previous child's height, whose size is 0 when hidden, and lies
		// midway through the spacing gap. It is drawn only when the next child is visible.
		if (separator) {
            		Enumeration e=elements();
	            	if  (e.hasMoreElements()) current=(UserObject)e.nextElement();
        	    	else		return;
	           	while (e.hasMoreElements()) {
             		ptr+=current.getSize().height;
			current=(UserObject)e.nextElement();
                	if (current.isVisible())
                		g2.drawLine(x, ptr+y+spacing/2, x+getWidth(), ptr+y+spacing/2);
			ptr+=spacing;
           	}

		}


	}

	public void reSize() {
			Enumeration e;
			int total, ptr=getPadding().height;
            		int ptrPref=0, ptrMin=0;
            		int currMin=0, placesLeft=0;

			// The box takes its whole allocated area, raised to its minimum by setSize.
			setSize(getAllocatedSize().width, getAllocatedSize().height);

            		// currMin sums the children's minimum heights. total is the height left beyond
            		// those minimums, the padding and the spacing between the children.
            		for (e=elements(); e.hasMoreElements(); placesLeft++)
					currMin+=((UserObject)e.nextElement()).getMinimumSize().height;

            		// placesLeft counts the children, giving placesLeft-1 gaps. Example: height
            		// 100, no padding or spacing, two children each with minimum 10 and preferred
            		// 60 gives total 80.
            		total=getSize().height-currMin-2*getPadding().height-(placesLeft-1)*spacing;

			for (e=elements(); e.hasMoreElements();) {
				UserObject current=(UserObject)e.nextElement();

    			// Clamping keeps every child's allocation at or above its minimum height.
    			if (total<0) total=0;

				// Continuing the example, the first child needs 50 and gets 60, leaving 30. The
				// second gets 10+30=40, leaving 0.
				if (total>=(current.getPreferredSize().height-current.getMinimumSize().height))
					current.setAllocatedSize(getSize().width-2*getPadding().width, current.getPreferredSize().height);
				else
					current.setAllocatedSize(getSize().width-2*getPadding().width, total+current.getMinimumSize().height);

					current.reSize();
					// Only the child's actual growth above its minimum is charged, so a child that
					// ends up shorter than allocated leaves slack for later ones.
					total-=(current.getSize().height-current.getMinimumSize().height);
         
					// Each child starts below the previous one plus spacing, indented by the
					// horizontal padding.
					current.setCoordinates(getX()+getPadding().width, getY()+ptr);
					ptr+=current.getSize().height+spacing;

					ptrPref+=current.getPreferredSize().height+spacing;
					ptrMin+=current.getMinimumSize().height+spacing;
			}
			setChanged();
	}
			
	public Dimension getPreferredSize() {
		// Starting at -spacing counts one gap fewer than the children. An empty box yields a
		// height of twice the vertical padding minus spacing.
		int max=0, sum=-spacing;

		for (Enumeration e=elements(); e.hasMoreElements();) {
			UserObject current=(UserObject)e.nextElement();

			max=Math.max(max, current.getPreferredSize().width);
			sum+=current.getPreferredSize().height+spacing;
		}
		return new Dimension(max+2*getPadding().width, sum+2*getPadding().height);
	}

    	public Dimension getMinimumSize() {
		int max=0,sum=-spacing;

		for (Enumeration e=elements(); e.hasMoreElements();) {
			UserObject current=(UserObject)e.nextElement();

			sum+=current.getMinimumSize().height+spacing;
			max=Math.max(max, current.getMinimumSize().width);
		}
		return new Dimension(max+2*getPadding().width, sum+2*getPadding().height);
	}

	public Dimension getMaximumSize() {
		// The width is the narrowest child maximum, so the box never grows wider than any child
		// allows.
		int min=Integer.MAX_VALUE, sum=-spacing;
	
		for (Enumeration e=elements(); e.hasMoreElements();) {
			UserObject current=(UserObject)e.nextElement();

			sum+=current.getMaximumSize().height+spacing;
			min=Math.min(min, current.getMaximumSize().width);
		}
		// The padding is added without passing Integer.MAX_VALUE, e.g. for a box with no children.
		return new Dimension((int)Math.min(Integer.MAX_VALUE, (long)min+2*getPadding().width), sum+2*getPadding().height);
	}

}
