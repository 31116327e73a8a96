/*
 * Shows MyCanvas with three commands and handles them here: exit ends the app, while - and +
 * change the static speed that the canvas reads and clamps.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

public class Nokia extends MIDlet implements CommandListener 
{
    public static MIDlet main;
    /**
     * Degrees the ring turns per frame, starting at 5.
     */
    static double speed=5;
    public static Display display;
    
    public Command exitCommand = new Command("EXIT", Command.OK, 0);
    public Command slowerCommand = new Command("-", Command.HELP, 0);
    public Command fasterCommand = new Command("+", Command.EXIT, 0);
    
    public void startApp()
    {
       // Set before the canvas is shown, so its pound key can end the app through this reference.
       this.main = this; 
       
       MyCanvas board = new MyCanvas();
       board.addCommand(exitCommand);
       board.addCommand(slowerCommand);
       board.addCommand(fasterCommand);
       board.setCommandListener(this);
       
       display = Display.getDisplay(this);
       display.setCurrent(board);
    }
    
    public void pauseApp(){}
    public void destroyApp(boolean unconditional){}
    
 
    public void commandAction(Command c, Displayable s) 
    {
        if (c==exitCommand) main.notifyDestroyed();
        if (c==slowerCommand) speed-=1;
        if (c==fasterCommand) speed+=1;
    } 
}
