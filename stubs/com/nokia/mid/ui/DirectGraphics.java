// Stand-in for the phone's Nokia UI API (com.nokia.mid.ui), which no registry serves;
// only what the MIDlet calls, drawing through MicroEmulator.
package com.nokia.mid.ui;

import javax.microedition.lcdui.Graphics;

import org.microemu.device.j2se.J2SEDisplayGraphics;

public class DirectGraphics
{
    private Graphics g;

    DirectGraphics(Graphics g)
    {
        this.g = g;
    }

    // Sets the colour, alpha included, for what is drawn next on g.
    public void setARGBColor(int argb)
    {
        ((J2SEDisplayGraphics) g).getGraphics().setColor(new java.awt.Color(argb, true));
    }
}
