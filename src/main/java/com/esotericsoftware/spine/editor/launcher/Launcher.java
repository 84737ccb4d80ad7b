/*
 * Builds the launcher's panel and runs the start sequence from main. The panel paints a background
 * over its whole area and a button shifted by x and y. The check thread m gets an l holding two
 * 15000 values and a new State, which a_2 also keeps so launcher code sees what the check writes.
 */
package com.esotericsoftware.spine.editor.launcher;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JFrame;
import javax.swing.JPanel;

import tzax.H;
import tzax.J;
import tzax.LauncherButton;
import tzax.Options;
import tzax.P;
import tzax.State;
import tzax.c$P;
import tzax.l;
import tzax.m;
import tzax.y;

/** The launcher window: its nine-slice background and its button. main starts the log, takes the single-instance lock, then starts the window and the check. */
public class Launcher extends JPanel {
	public static boolean a, b_2, c, d, e;
	public static State a_2;
	public static Options a_3 = new Options();
	public static String a_5;

	/** The button's images: up, hover and pressed. */
	public Image buttonUp, buttonHover, buttonDown;
	public Font labelFont;
	public int labelHeight;
	/** Offset of the content within the launcher. */
	public int x, y;

	private final H background;
	private final LauncherButton button;

	public Launcher () {
		background = new y(this, c$P.E(""), c$P.E("").toCharArray());
		button = new LauncherButton(this, c$P.E(""), 256, 283, 57, 23);
	}

	protected void paintComponent (Graphics graphics) {
		// The background is drawn before translate, so it ignores x and y; the button drawn after
		// it uses coordinates relative to the content offset.
		background.a(graphics, 0, 0, getWidth(), getHeight());
		graphics.translate(x, y);
		button.a(graphics);
	}

	public static void main (String[] args) {
		J.a();
		P.a(String.join(" ", args));

		JFrame frame = new JFrame(c$P.E(""));
		frame.add(new Launcher());
		frame.pack();
		frame.setVisible(true);

		new m(new l(15000, 15000, a_2 = new State()), c$P.E("")).start();
	}
}
