/*
 * Sequence-diagram object: a classifier role box above a lifeline and a hidden destroy marker,
 * stacked vertically. Messages that register as component listeners are listened to in turn, so
 * when one moves, componentMoved adjusts the figure. The figure follows a creating message,
 * stretches to a destroying message, or keeps other messages below the head and grows to contain
 * them. setCreateMessage and setDestroyMessage mark those two messages and move or size the figure
 * straight away.
 */
package umlaut.ui.umlElements.deviceObjects;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

import umlaut.ui.base.userObjects.LifeLine;
import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.NewDiagram;

/**
 * Swing component representing UmlClassifierRole with
 * life line.
 **/
public class UmlClassifierRoleWithLifeLine extends UmlElement implements ComponentListener {

    private UmlClassifierRole role;

    private LifeLine lifeline;

    private DestroySymbol destroySymbol;

    /**
     * These are null while no create or destroy message is set.
     */
    private UmlMessage creator       = null;

    private UmlMessage destructor    = null;


    protected static final Color lemon = new Color(255,250,205);



    /**
     * Fixed 7 by 7 red square, shown at the bottom only while a destroy message is set.
     */
    private static class DestroySymbol extends JPanel {

        private int heightSymbol, widthSymbol;
        private final UmlClassifierRoleWithLifeLine owner;

        public DestroySymbol(UmlClassifierRoleWithLifeLine owner) {
            this.owner = owner;

            heightSymbol = 7;
            widthSymbol = 7;
            setBackground(Color.red);
            setMinimumSize(new Dimension(widthSymbol,heightSymbol));
            setMaximumSize(new Dimension(widthSymbol,heightSymbol));
            setPreferredSize(new Dimension(widthSymbol,heightSymbol));
        }

    }

    public UmlClassifierRoleWithLifeLine(NewDiagram frame, ViewElementController controller) {
        super(frame, controller);

        setLayout(new BoxLayout(this,BoxLayout.Y_AXIS));
        setOpaque(false);

        // A separate role figure built on the same controller serves as the head.
        role = new UmlClassifierRole(frame, controller);
        role.setAlignmentX(CENTER_ALIGNMENT);
        role.setBackground(lemon);
        // The head's height is capped at its preferred height, so the box layout gives any extra
        // height to the lifeline.
        role.setMaximumSize(new Dimension(role.getMaximumSize().width,
                                          role.getPreferredSize().height));
        add(role);

        lifeline = new LifeLine();
        lifeline.setAlignmentX(CENTER_ALIGNMENT);
        add(lifeline);

        destroySymbol = new DestroySymbol(this);
        destroySymbol.setAlignmentX(CENTER_ALIGNMENT);
        add(destroySymbol);

        destroySymbol.setVisible(false);

    }


    public boolean isNewInterface() {
        return true;
    }


    public void setState(int newState) {
        // The figure counts as selected when the new state equals the inherited selected value,
        // before the superclass handles the state.
        setSelected(newState==selected);
        super.setState(newState);
    }

    public void setSelected(boolean newState) {
        lifeline.setSelected(newState);
        role.setSelected(newState);
    }

    public Point getLifeLineLocation() {
        // This is the horizontal centre just below the head: a figure at (100,50), 80 wide with a
        // 40-high head, gives (140,90).
        return new Point(getX() + getWidth()/2, getY() + role.getHeight());
    }

    public Point getSuggestedMessageLocation() {
        // The suggested y starts 10 above the lifeline start, is raised to the lowest bottom among
        // listening messages, and then gets 10 added. With the lifeline at 90 and one message
        // ending at 150, the result is 160.
        int x = getLifeLineLocation().x;
        int y = getLifeLineLocation().y - 10;

        ComponentListener[] array = getListeners(ComponentListener.class);
        for(int i = 0 ; i < array.length ; i++) {
            // Every registered listener is assumed to be a UmlElement.
            int py = ((UmlElement)array[i]).getY() + ((UmlElement)array[i]).getHeight();
            if(py > y) y = py;
        }
        return new Point(x, y + 10);
    }

    public void componentMoved(ComponentEvent e) {
        Component component = e.getComponent();
        if(component == creator) {

            // When the create message moves, the figure's top follows it at 10 below, and every
            // other message shifts by the same amount.
            int oldY = getY();
            int newY = component.getY() + 10;
            getController().setYCoordinate(newY);
            translate(oldY, newY);
        }
        else if(component == destructor) {
            // When the destroy message moves, the height is reset so the figure ends at that
            // message's bottom.
            getController().setAllocatedHeight(component.getY() + component.getHeight() - getY());
            reSize();
        }
        else if(component.getY() - getLifeLineLocation().y < 0) {
            ((UmlElement) component).getController().setYCoordinate(getLifeLineLocation().y);
        }
        else {

            // If a message reaches below the figure, it is moved up to the destroy message when
            // there is one. Otherwise the figure grows by the overshoot plus 10; for a bottom at
            // 300 and a message bottom at 320, the height grows by 30.
            int yBottomComponent = component.getY() + component.getHeight();
            int yBottomCurrent   = getY() + getHeight();
            int dy = yBottomComponent - yBottomCurrent;

            if(dy > 0) {

                if(destructor != null) {
                    ((UmlElement) component).getController().setYCoordinate(destructor.getY());
                }
                else {
                    getController().setAllocatedHeight(getHeight() + dy + 10);
                    reSize();
                }

            }
        }
    }

    public void componentHidden(ComponentEvent e) {}

    public void componentResized(ComponentEvent e) {}

    public void componentShown(ComponentEvent e) {}

    /**
     * Registration works both ways: the listener must be a UmlMessage, and this figure listens to
     * that message's moves as well.
     */
    public void addComponentListener(ComponentListener listener) {
        ((UmlMessage) listener).addComponentListener(this);
        super.addComponentListener(listener);
    }

    public void removeComponentListener(ComponentListener listener) {
        ((UmlMessage) listener).removeComponentListener(this);
        super.removeComponentListener(listener);
    }

    public void destroy() {
        // The reverse links are removed before the superclass destroys the figure.
        ComponentListener[] array = getListeners(ComponentListener.class);
        for(int i = 0 ; i < array.length ; i++) {
            ((UmlMessage) array[i]).removeComponentListener(this);
        }
        super.destroy();
    }

    private void translate(int oldY, int newY) {
        ComponentListener[] array = getListeners(ComponentListener.class);
        for(int i = 0 ; i < array.length ; i++) {
            // Every message except the creator moves by newY minus oldY; a top moving from 50 to
            // 120 moves each message down 70. The creator is left alone because it decides the
            // position.
            if(array[i] != creator)
                ((UmlElement) array[i]).getController().setYCoordinate(((UmlElement) array[i]).getY() + newY - oldY);
        }
    }

    public void setCreateMessage(UmlMessage message) {
        creator = message;
        if(creator != null) {
            int oldY = getY();
            int newY = message.getY() + 10;
            getController().setYCoordinate(newY);
            translate(oldY, newY);
        }
    }

    public void deleteCreateMessage(UmlMessage message) {
        if(creator == message) {
            // The top goes back to y 50, and the other messages are not shifted.
            getController().setYCoordinate(50);
            creator = null;
        }
    }

    public void setDestroyMessage(UmlMessage message) {
        destructor = message;
        if(destructor != null) {
            destroySymbol.setVisible(true);
            // The height is set so the figure ends at the bottom of the destroy message.
            getController().setAllocatedHeight(message.getY() + message.getHeight() - getY());
            reSize();
        }
    }

    public void deleteDestroyMessage(UmlMessage message) {
        // Only the current destroy message clears the link and hides the marker.
        if(destructor == message) {
            destructor = null;
            destroySymbol.setVisible(false);
        }
    }

}
