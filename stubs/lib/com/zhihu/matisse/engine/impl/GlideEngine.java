// Stand-in for Matisse 0.5.x (not served here): the Glide engine type the app passes in.
package com.zhihu.matisse.engine.impl;

import com.zhihu.matisse.engine.ImageEngine;

public class GlideEngine implements ImageEngine {
}
