/*
 * White, opaque label that hides itself whenever its text is empty and shows itself again when it
 * gets text.
 */
package umlaut.ui.umlElements.deviceObjects;

import java.awt.Color;

import javax.swing.JLabel;

public class UTextField extends JLabel {

    public UTextField() {
        this("");
    }

    public UTextField(String s) {
        super(s);
        setBackground(Color.white);
        setOpaque(true);
    }

    public void setText(String s) {
        super.setText(s);
        // Because visibility follows the text, an empty label takes no room in a box layout.
        setVisible(getText().length() != 0);
    }

    public void setSelected(boolean newState) {
        setForeground(newState? Color.red : Color.blue);
        String s = getText();
        // Clearing the text and then setting it back runs setText twice, so the label redraws with
        // the new colour.
        setText("");
        setText(s);
    }

}
