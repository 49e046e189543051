package app.screens;

import c1.f_2;

public abstract class SingleKeys {
   /**
    * This is the only key here; it wraps ButtonLabelContent.iconText and is built at class
    * initialization.
    */
   public static final f_2 defaultKey = new f_2(277347095, ButtonLabelContent.iconText, false);
}
