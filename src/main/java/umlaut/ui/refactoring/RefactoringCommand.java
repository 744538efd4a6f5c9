package umlaut.ui.refactoring;

import java.awt.Component;
import java.util.LinkedList;

import javax.swing.JOptionPane;

import umlaut.ui.interpreter.UmlautOutputFilter;

/**
 * A named refactoring that is sent to the interpreter with a target and the parameter values the
 * user enters.
 */
public class RefactoringCommand
{
    public RefactoringCommand(String command, String shortName)
    {
        setCommand(command);
        setShortName(shortName);
    }

    /**
     * Prompts for each parameter and sends the refactoring command with
     * the entered values to the interpreter.
     */
    public void execute(Component parent, String target, String value)
    {
        // Each value is followed by a space. With one parameter Foo this sends "REFACTORING
        // INSERT_CLASS target Foo ". A cancelled dialog sends nothing.
        String values = " ";
        for (int i = 0; i < parameters.size(); i++) {
            value = JOptionPane.showInputDialog(parent,
                                                "Enter new " +
                                                parameters.get(i) + ":");
            if (value == null)
                return;
            values += value + " ";
        }
        UmlautOutputFilter.println("REFACTORING " +
                                   command() + " " +
                                   target + values);
    }

    public void setShortName(String shortName)
    {
        this.shortName = shortName;
    }

    public void setCommand(String command)
    {
        this.command = command;
    }

    public void addParameter(String value)
    {
        parameters.add(value);
    }

    public String shortName()
    {
        return shortName;
    }

    public String command()
    {
        return command;
    }

    private String shortName;
    private String command;
    private LinkedList parameters = new LinkedList ();
}
