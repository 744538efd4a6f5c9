/*
 * Generalization editor that uses only the base editor's contents, then packed to fit them.
 */
package umlaut.ui.editors;

import umlaut.ui.controllers.GeneralizationController;

public class GeneralizationEditor extends BasicEditor {
    
  public GeneralizationEditor(GeneralizationController generalization) {
    super(generalization);
    pack();
  }
}
