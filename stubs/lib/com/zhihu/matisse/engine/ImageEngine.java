// Stand-in for Matisse 0.5.x (not served here): image loading engine type (the system picker draws its own thumbnails).
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
