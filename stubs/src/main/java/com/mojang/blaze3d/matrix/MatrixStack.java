// Stand-in for the host's MatrixStack class; nothing is drawn, so it holds no transform.
package com.mojang.blaze3d.matrix;

public class MatrixStack {
}
