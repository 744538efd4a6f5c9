/*
 * These start-up tests check the main window's menu bar order and that commands typed in the
 * console field reach the engine. They also cover the Log menu's level checkboxes and how
 * ownership answers come back through Engine.send. Results are read from
 * UmlautOutputFilter.lastAnswer or from the string Engine.send returns.
 */
package umlaut.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JTextField;

import org.junit.Test;

import umlaut.ui.controllers.ClassController;
import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.ModelController;
import umlaut.ui.controllers.PackageController;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.interpreter.Externalizable;
import umlaut.ui.interpreter.UmlautOutputFilter;
import umlaut.ui.repository.Repository;
import umlaut.standin.Engine;
import unnamed.Main;

public class StartTest {

	@Test
	public void typedConsoleCommandReachesTheEngine() {
		Main main = TestSupport.start();
		assertEquals("File", main.getJMenuBar().getMenu(0).getText());
		assertEquals("Log", main.getJMenuBar().getMenu(1).getText());
		assertEquals("Help", main.getJMenuBar().getMenu(2).getText());
		JTextField command = TestSupport.find(main.getContentPane(), JTextField.class);
		command.setText("AVAILABLE LOAD");
		// postActionEvent fires the field's action listeners as Enter would.
		command.postActionEvent();
		assertEquals("OK true", UmlautOutputFilter.lastAnswer);
		command.setText("FROBNICATE");
		command.postActionEvent();
		assertEquals("ERROR \"unknown command FROBNICATE\"", UmlautOutputFilter.lastAnswer);
	}

	@Test
	public void logMenuGoesBackToDebugLevelsAfterEveryLevelWasUnchecked() throws Exception {
		Main main = TestSupport.start();
		JMenu log = main.getJMenuBar().getMenu(1);
		// All Log menu changes run on the event thread; each setSelected(true) then
		// setSelected(false) pair stands for opening and closing the menu between steps.
		TestSupport.edt(() -> {
			TestSupport.item(log, "Debug Level", "Selective logging").doClick(0);
			log.setSelected(true);
			log.setSelected(false);
			// Unchecks every level that is checked, leaving none selected; switching back to debug
			// logging must then select Level 4.
			for (String level : new String[] { "Fatal", "Critical", "Warning", "Info" }) {
				JCheckBoxMenuItem check = (JCheckBoxMenuItem) TestSupport.item(log, "Log View", level);
				if (check.isSelected())
					check.doClick(0);
			}
			TestSupport.item(log, "Log View", "Debug level logging").doClick(0);
			log.setSelected(true);
			log.setSelected(false);
			assertTrue(TestSupport.item(log, "Debug Level", "Level 4").isSelected());
		});
	}

	@Test
	public void answerEventsAreReplayedAndOwnershipGoesThroughElementOwnership() {
		ModelController model = TestSupport.newModel();
		assertNotNull(model);
		PackageController top = Repository.getTopLevelPackage();
		assertEquals("Default", top.getName());
		Controller created = Repository.createModelElement(ClassList.CLASS);
		Repository.addAssociation(top.ownedElement, top, created);
		String ownership = created.getElementOwnership().getExternalId();
		// Ownership goes through the ElementOwnership: the package's owned_element answer lists
		// the ownership's id, and the ownership's owned_element answer is exactly the class's id.
		assertTrue(Engine.send("GETOBJECTS owned_element " + top.getExternalId()).contains(ownership));
		assertEquals("OK " + created.getExternalId(), Engine.send("GETOBJECTS owned_element " + ownership));
		assertEquals(created, Externalizable.fromExternal(created.getExternalId()));
	}
}
