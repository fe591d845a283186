/*
 * Constant integer tables grouped by name. Some values repeat across tables; for example, the last
 * entry of refreshAttrs also appears in tabAttrs, singleAttr, cardAttrs, buttonAttrs and iconAttr.
 */
package com.prinelia.df.datav;

public final class ResourceIds {
 public static final int[] refreshAttrs = {2130968822, 2130969008, 2130969038, 2130969042, 2130969043, 2130969218, 2130969256,
         2130969557, 2130969562};
 public static final int[] dotAttrs = {2130968911, 2130968912, 2130968913, 2130968914};
 public static final int[] chipAttrs = {2130969221, 2130969557};
 public static final int[] tabAttrs = {2130969557, 2130969562};
 /**
  * singleAttr and iconAttr hold the same single value.
  */
 public static final int[] singleAttr = {2130969562};
 public static final int[] cardAttrs = {2130969008, 2130969167, 2130969557, 2130969562};
 public static final int[] toolbarAttrs = {2130969495, 2130969496, 2130969497, 2130969500, 2130969519, 2130969521, 2130969526};
 public static final int[] buttonAttrs = {2130969220, 2130969562};
 public static final int[] iconAttr = {2130969562};
}
