// Stand-in for Android-PickerView 4.1.9 (not served here): item type whose text the wheel shows.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
