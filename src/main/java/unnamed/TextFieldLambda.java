/*
 * Captures every argument of one PolicyKind.render call at construction and replays it from
 * combine with the current r62 composer. combine casts its first argument to r62, derives a
 * changed value from flags, passes the fourteen stored values in declaration order followed by
 * composer and changed, and returns jy5.a.
 */
package unnamed;

public final class TextFieldLambda implements BinaryFunction {
   public final PolicyKind host;
   public final String title;
   public final BinaryFunction content;
   public final boolean enabled;
   public final boolean checked;
   public final ThrowHelper shape;
   public final StateCollector colors;
   public final ik0 leadingIcon;
   public final ik0 trailingIcon;
   public final ik0 prefix;
   public final ik0 suffix;
   public final ik0 label;
   public final StyleSpec textStyle;
   public final ModifierChain keyboardOptions;
   public final ik0 placeholder;
   public final int flags;

   /**
    * Parameters after host follow render's argument order, and all fields are final, so every
    * replay passes the same values; a reordering here must match render.
    */
   public TextFieldLambda(
      PolicyKind host,
      String title,
      BinaryFunction content,
      boolean enabled,
      boolean checked,
      ThrowHelper shape,
      StateCollector colors,
      ik0 leadingIcon,
      ik0 trailingIcon,
      ik0 prefix,
      ik0 suffix,
      ik0 label,
      StyleSpec textStyle,
      ModifierChain keyboardOptions,
      ik0 placeholder,
      int flags
   ) {
      this.host = host;
      this.title = title;
      this.content = content;
      this.enabled = enabled;
      this.checked = checked;
      this.shape = shape;
      this.colors = colors;
      this.leadingIcon = leadingIcon;
      this.trailingIcon = trailingIcon;
      this.prefix = prefix;
      this.suffix = suffix;
      this.label = label;
      this.textStyle = textStyle;
      this.keyboardOptions = keyboardOptions;
      this.placeholder = placeholder;
      this.flags = flags;
   }

   @Override
   public final Object combine(Object first, Object second) {
      r62 composer = (r62)first;
      // Sets the lowest bit of flags before handing it to j38.I; flags 6 becomes 7, and odd flags
      // pass unchanged.
      int changed = j38.I(this.flags | 1);
      this.host.render(
         this.title,
         this.content,
         this.enabled,
         this.checked,
         this.shape,
         this.colors,
         this.leadingIcon,
         this.trailingIcon,
         this.prefix,
         this.suffix,
         this.label,
         this.textStyle,
         this.keyboardOptions,
         this.placeholder,
         composer,
         changed
      );
      return jy5.a;
   }
}
