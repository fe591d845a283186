/*
 * A FileProvider subclass that adds no behaviour of its own.
 */
package com.prinelia.df.datav.model.util;

import androidx.core.content.FileProvider;

public class XFileProvider extends FileProvider {
}
