/*
 * Turns OCL requests about single constraints or objects into Umlaut messages. parse, codeGen and
 * interpret share one flag, so "OCL INIT 1" is sent once, before the first of them. They then send
 * their own command through UmlautOutputFilter and return null. Their results therefore exist only
 * in UmlautOutputFilter.lastAnswer and on the console. The type-mapping methods go through
 * Interpreter instead and do not send the init.
 */
package umlaut.ui.ocl;

import umlaut.ui.controllers.ConstraintController;
import umlaut.ui.controllers.ObjectController;
import umlaut.ui.interpreter.Externalizable;
import umlaut.ui.interpreter.Interpreter;
import umlaut.ui.interpreter.UmlautOutputFilter;

public class OclFacade
{
        public static Object parse(ConstraintController constraint)
        {
                if (!initialized)
                {
                        UmlautOutputFilter.println("OCL INIT 1");

                        initialized = true;
                }

                UmlautOutputFilter.println("OCL PARSE " + Externalizable.externalization(constraint));

                return null;
        }

        public static Object codeGen(ConstraintController constraint)
        {
                if (!initialized)
                {
                        UmlautOutputFilter.println("OCL INIT 1");

                        initialized = true;
                }

                UmlautOutputFilter.println("OCL EIFFEL " + Externalizable.externalization(constraint));

                return null;
        }

        public static Object interpret(ObjectController self, String expressionText)
        {
                if (!initialized)
                {
                        UmlautOutputFilter.println("OCL INIT 1");

                        initialized = true;
                }

                UmlautOutputFilter.println("OCL INTERPRET " + Externalizable.externalization(self) + " " + expressionText);

                return null;
        }

        public static String getMappingForType(String oclType)
        {
                String answer;

                Interpreter.interprete("OCL GET_MAP " + oclType);

                // A reply such as "OK Integer" yields "Integer"; any other reply yields "?".
                if ((answer = Interpreter.interpretationOutput()).startsWith("OK "))
                        return(answer.substring(3));
                else
                        return("?");
        }

        public static void setMappingForType(String oclType, String oclQualifiedName)
        {
                Interpreter.interprete("OCL SET_MAP " + oclType + " " + oclQualifiedName);
        }

        /**
         * Shared by parse, codeGen and interpret and only ever set to true, so the init is sent
         * once while the class stays loaded.
         */
        private static boolean initialized = false;
}
