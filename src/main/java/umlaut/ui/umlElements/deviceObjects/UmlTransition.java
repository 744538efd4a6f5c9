/*
 * Draws a transition as a line ending in an ArrowSymbol, with one text label. The label text and
 * the line style are refreshed from the transition controller on each update, and reSize keeps the
 * label centred on the line.
 */
package umlaut.ui.umlElements.deviceObjects;

import java.util.Observable;

import umlaut.ui.base.userObjects.ArrowSymbol;
import umlaut.ui.base.userObjects.Composite;
import umlaut.ui.base.userObjects.StringObject;
import umlaut.ui.base.userObjects.StrokeBuilder;
import umlaut.ui.controllers.DestroyEvent;
import umlaut.ui.controllers.ObjectFlowStateController;
import umlaut.ui.controllers.StateVertexController;
import umlaut.ui.controllers.TransitionController;
import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.NewDiagram;
import umlaut.ui.editors.NodeRenderer;

public class UmlTransition extends UmlRelationship{
	
	/**
	 * Label held inside the composite user object; update sets its text from NodeRenderer and
	 * reSize sets its place.
	 */
	private StringObject allInOne ;

	
	public UmlTransition(NewDiagram   diagram ,
					   ViewElementController controller) 
	{
		super(diagram, controller) ;
		setToSymbol(new ArrowSymbol());
		allInOne = new StringObject("") ;
		((Composite)getUserObject()).addElement(allInOne);
		update(controller, null) ;
		}
		
	
	public void update(Observable obs, Object arg){
		
		// Destroy events bypass the label and stroke refresh and go straight to the superclass.
		if(arg instanceof DestroyEvent){
			super.update(obs, arg);
			return ;
		}
		
		if(obs instanceof ViewElementController){
			TransitionController tr_ctr = 
				 (TransitionController)((ViewElementController)obs).getModel();

			// A null model only prints a message, so the label and stroke keep their previous
			// values.
			if(tr_ctr == null){
				System.out.println("There is something strange with transition view deletion!!!");
			} else {
	    
				allInOne.setLabel(NodeRenderer.toString( tr_ctr ));   
	
				StateVertexController source = tr_ctr.getSource();
				StateVertexController target = tr_ctr.getTarget();
		
				// object flows are drawn dashed, plain transitions solid
				if((source instanceof ObjectFlowStateController)  || 
				   (target instanceof ObjectFlowStateController)  ) {
					setStroke(StrokeBuilder.dashed);
				}
				else {
					setStroke(StrokeBuilder.solid);
				}
				
			}
		}
		
		super.update(obs, arg);
		}

		 
	 public void reSize(){
	 	super.reSize();
	 	// Centres the label horizontally on the midpoint and places it 14 above; from (100,200) to
	 	// (300,400) with width 60 this gives (170,286).
	 	allInOne.setCoordinates((fromPoint.x + toPoint.x)/2 - allInOne.getWidth()/2,
	 	              			(fromPoint.y + toPoint.y)/2 - 14);
	 	}


}
