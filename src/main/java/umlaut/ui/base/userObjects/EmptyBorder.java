package umlaut.ui.base.userObjects;

import java.awt.Graphics2D;

/** This class exists as the null object on the border interface and
  * obviates the necessity to perform tests before executing a border 
  * method. **/
public class EmptyBorder implements Border {
	public EmptyBorder() {}
	/**
	 * Box installs this by default; it resizes, draws and fills nothing.
	 */
	public void resize( int x, int y, int w, int h ) { }
	public void draw( Graphics2D g2d ){}
	public void fill( Graphics2D g2d ){}
}
