package umlaut.ui.base.userObjects;

import java.io.Serializable;

/** Font describes a font by name, style and size and derives the matching java.awt.Font. **/
public class Font implements Serializable {

   public Font() {
      this("SansSerif", PLAIN, 12);
   }

   public Font(String name, int style, int size) {
      setName(name);
      setStyle(style);
      setSize(size);
   }

   /** An underline Style **/
   public boolean underlineStyle = false;

   /** integers that represent potential style attributes of a text string, these are
      different to those of the java.awt.Font to allow for the "Underline" style **/
   public static final int BOLD = 0x0001;
   public static final int PLAIN = 0x0002;
   public static final int ITALIC = 0x0004;
   public static final int UNDERLINE = 0x0008;

   /** Boolean is set if a property of the font changed since last referencing **/
   private boolean changed;

   /** java.awt.Font based object from which real swing fonts are derived **/
   private java.awt.Font font;

   /** The style of the font and its size **/
   private int style;
   private int size;

   /** The name of the font **/
   private String name;

   /**
    * The cached font is returned until a setter marks it changed. Every constructor calls the
    * setters, so the first call builds it.
    */
   public java.awt.Font getAwtFont() {
      if (!changed)
         return font;
      // The awt style values are PLAIN 0, BOLD 1 and ITALIC 2, so BOLD|ITALIC (0x0005) maps to 3.
      // UNDERLINE adds nothing here.
      int awtStyle = 0;
      if ((style & PLAIN) != 0)
         awtStyle += java.awt.Font.PLAIN;
      if ((style & BOLD) != 0)
         awtStyle += java.awt.Font.BOLD;
      if ((style & ITALIC) != 0)
         awtStyle += java.awt.Font.ITALIC;
      font = new java.awt.Font(name, awtStyle, size);
      changed = false;
      return font;
   }

   public void setName(String n) {
      name = n;
      changed = true;
   }

   public String getName() {
      return name;
   }

   public int getStyle() {
      return style;
   }

   public void setStyle(int style) {
      this.style = style;
      // Underline has no awt style, so it is kept in a flag of its own.
      underlineStyle = (style & UNDERLINE) != 0;
      changed = true;
   }

   public int getSize() {
      return size;
   }

   public void setSize(int size) {
      this.size = size;
      changed = true;
   }

}
