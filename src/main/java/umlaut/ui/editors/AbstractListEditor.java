package umlaut.ui.editors;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionListener;

/**
 * Abstract class to display a list of items associated with a element.
 */
public abstract class AbstractListEditor extends JPanel {
    protected JComboBox addComboBox = new JComboBox();
    protected JButton deleteButton;
    protected JButton editButton;
    private AssociationList list;

    /**
     * Subclasses can transform the generic ListModel to a model using their own
     * domain classes as list elements.
     * @param model the model to be displayed in the list
     */
    public AbstractListEditor(ListModel model){
        // Runs before the list and buttons are added, so children stack top to bottom: the
        // scrolled list, then the row holding the add box and the Del and Edit buttons.
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        list = new AssociationList(model);
        // With single selection, Del and Edit each act on exactly one selected value.
        list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        add(new JScrollPane(list));
        // Called from this constructor, so a subclass implementation runs before the subclass's
        // own field initializers and constructor body. addComboBox already exists here because its
        // field initializer has run.
        initializeComboBox();
        // Registered after initializeComboBox so that filling the box there does not trigger
        // addItem.
        addComboBox.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent e) {
                    // An index of -1 means nothing is selected, so no add is attempted.
                    if (addComboBox.getSelectedIndex() != -1){
                        addItem(addComboBox.getSelectedItem());
                    }
                }});
        Container panel = Box.createHorizontalBox();
        panel.add(addComboBox);
        deleteButton = new JButton("Del");
        deleteButton.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent e) {
                    // Skipped when the list has no selection, so deleteItem and editItem never
                    // receive a null value.
                    if (list.getSelectedIndex() != -1){
                        deleteItem(list.getSelectedValue());
                    }
                }});
        panel.add(deleteButton);
        editButton = new JButton("Edit");
        editButton.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent e) {
                    if (list.getSelectedIndex() != -1){
                        editItem(list.getSelectedValue());
                    }
                }});
        panel.add(editButton);
        add(panel);
    }

    /**
     * Returns the model that is associated with this editor
     * @return the ListModel being used by the editor
     */
    public ListModel getModel(){
        return list.getModel();
    }
    /**
     * Sets a cell renderer for this editor
     * @param renderer the ListCellRenderer to be used
     */
    public void setCellRenderer(ListCellRenderer renderer){
        list.setCellRenderer(renderer);
    }

    /**
     * Adds a list selection listener to the list.
     * @param listener the listener to be added.
     */
    public void addListSelectionListener(ListSelectionListener listener){
        list.addListSelectionListener(listener);
    }

    /**
     * Removes a list selection listener previously added.
     * @param listener the listener to be removed.
     */
    public void removeListSelectionListener(ListSelectionListener listener){
        list.removeListSelectionListener(listener);
    }

    /**
     * Initializes the combo box used by the abstract editor to add
     * items to the list. To be implemented by subclasses.
     */
    protected abstract void initializeComboBox();

    /**
     * The item to be added to the list. To be implemented by subclasses.
     * @param item the item selected by the user, but yet to be added to
     * the list.
     */
    protected abstract void addItem(Object item);

    /**
     * The item is deleted from the list of items. To be implemented by
     * subclasses.
     * @param item the item that is selected in the list.
     */
    protected abstract void deleteItem(Object item);

    /**
     * Brings up an editing dialog for the item. To be implemented by
     * subclasses.
     * @param item the item to be edited.
     */
    protected abstract void editItem(Object item);
}
