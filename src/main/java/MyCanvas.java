/*
 * Animates seven green dots circling the screen centre inside a white triple border. Each paint
 * clears the screen, places the dots from the current angle, steps the angle back by Nokia's
 * shared speed and requests the next paint.
 */
import com.nokia.mid.ui.DirectUtils;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class MyCanvas extends Canvas
{
    /**
     * Width and height are read once, when the canvas is built.
     */
    public int W = this.getWidth(), H = this.getHeight();
    public int X1, X2, X3, X4, X5, X6, X7, Y1, Y2, Y3, Y4, Y5, Y6, Y7;
    public int size;
    /**
     * Start angle in degrees; it drops every frame and is never wrapped, which sin and cos allow.
     */
    public double angle = 180;
    
    public int dotRadius = 20;
    public int dotSpacing = 35;
    
    public void paint(Graphics g)
    {
        // Ring radius is half the shorter side less 35, so a 240x320 screen gives 240/2-35=85
        // pixels.
        if (H>W)
            size = W/2 -35;
        else
            size = H/2 -35;
        
        // Clamps the speed that the +/- commands change to 1..9 degrees per frame, so a press past
        // either end is undone on the next frame.
        if (Nokia.speed<1.0)Nokia.speed = 1.0;
        if (Nokia.speed>9.0)Nokia.speed = 9.0;        
        
        // Black over the last frame, so the dots move and fade toward it.
        g.setColor(0x000000);
        g.fillRect(0,0,W,H);
        
        g.setColor(0xffffff);
        g.drawRect(1,1,W-3,H-3);
        g.drawRect(3,3,W-7,H-7);
        g.drawRect(5,5,W-11,H-11);
        
        
        // Seven dots sit 35 degrees apart from angle; at angle=180, dot 1 is at 215 degrees.
        X1 = (int)(Math.sin(Math.toRadians(angle + dotSpacing*1))*size); 
        Y1 = (int)(Math.cos(Math.toRadians(angle + dotSpacing*1))*size);        
        
        X2 = (int)(Math.sin(Math.toRadians(angle + dotSpacing*2))*size); 
        Y2 = (int)(Math.cos(Math.toRadians(angle + dotSpacing*2))*size);
        
        X3 = (int)(Math.sin(Math.toRadians(angle + dotSpacing*3))*size); 
        Y3 = (int)(Math.cos(Math.toRadians(angle + dotSpacing*3))*size);
        
        X4 = (int)(Math.sin(Math.toRadians(angle + dotSpacing*4))*size); 
        Y4 = (int)(Math.cos(Math.toRadians(angle + dotSpacing*4))*size);
        
        X5 = (int)(Math.sin(Math.toRadians(angle + dotSpacing*5))*size); 
        Y5 = (int)(Math.cos(Math.toRadians(angle + dotSpacing*5))*size);
        
        X6 = (int)(Math.sin(Math.toRadians(angle + dotSpacing*6))*size); 
        Y6 = (int)(Math.cos(Math.toRadians(angle + dotSpacing*6))*size);
        
        X7 = (int)(Math.sin(Math.toRadians(angle + dotSpacing*7))*size); 
        Y7 = (int)(Math.cos(Math.toRadians(angle + dotSpacing*7))*size);       
        
        g.setColor(0xff);//7
        // Alpha falls from 0xc0 on dot 1 to 0x30 on dot 7; as the angle decreases, dot 1 leads and
        // the trail fades behind it.
        DirectUtils.getDirectGraphics(g).setARGBColor(0xc000ff00);
        // Each dot is a 39-pixel circle whose box is shifted by the radius so it centres on W/2+X,
        // H/2+Y.
        g.fillArc(W/2+X1-dotRadius,H/2+Y1-dotRadius,dotRadius*2-1,dotRadius*2-1,0,360);
        
        DirectUtils.getDirectGraphics(g).setARGBColor(0xa500ff00);//6
        g.fillArc(W/2+X2-dotRadius,H/2+Y2-dotRadius,dotRadius*2-1,dotRadius*2-1,0,360);
        
        DirectUtils.getDirectGraphics(g).setARGBColor(0x9000ff00);//5
        g.fillArc(W/2+X3-dotRadius,H/2+Y3-dotRadius,dotRadius*2-1,dotRadius*2-1,0,360);
        
        DirectUtils.getDirectGraphics(g).setARGBColor(0x7500ff00);//4
        g.fillArc(W/2+X4-dotRadius,H/2+Y4-dotRadius,dotRadius*2-1,dotRadius*2-1,0,360);      
        
        DirectUtils.getDirectGraphics(g).setARGBColor(0x6000ff00);//3
        g.fillArc(W/2+X5-dotRadius,H/2+Y5-dotRadius,dotRadius*2-1,dotRadius*2-1,0,360);
        
        DirectUtils.getDirectGraphics(g).setARGBColor(0x4500ff00);//2
        g.fillArc(W/2+X6-dotRadius,H/2+Y6-dotRadius,dotRadius*2-1,dotRadius*2-1,0,360);  
        
        DirectUtils.getDirectGraphics(g).setARGBColor(0x3000ff00);//1
        g.fillArc(W/2+X7-dotRadius,H/2+Y7-dotRadius,dotRadius*2-1,dotRadius*2-1,0,360);
        
        angle-=Nokia.speed;
        // Calling repaint from inside paint drives the animation loop without a timer, so the
        // speed is per frame, not per second.
        repaint();
    }
    
    public void keyPressed(int kcode)
    {
        if (kcode==KEY_POUND) Nokia.main.notifyDestroyed();
    }
}
