/*
 * Panel holding ok, apply and cancel buttons in a row; the buttons are public so the owner
 * attaches their listeners.
 */
package umlaut.ui.editors.util;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;

public
class OkCancelDialog
extends JPanel  
{

  public
  OkCancelDialog() {
    setLayout(new BoxLayout(this,BoxLayout.X_AXIS));
    add(ok);
    add(apply);
    add(cancel);
  }

  public
  JButton ok=new JButton("ok");
  public
  JButton apply=new JButton("apply");
  public
  JButton cancel=new JButton("cancel");
}
