package app.data;

import app.strings.StringPool;
import app.ui2.MainWindow;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JComponent;
import javax.swing.JLabel;

/**
 * Displays the system time once per second.
 * 
 * @see java.text.DateFormat
 * @see java.util.Date
 */
public class ClockThread extends Thread {
	
	private DateFormat df=DateFormat.getTimeInstance();
	private static String lastTime;
	
	//GUI component for which the text ist to be shown:
	private JComponent component;
	private MainWindow main;
	
	private boolean waitingForSync=true;
	
	public ClockThread(JComponent c, MainWindow main){
		component=c;
		this.main=main;
		start();
	}
	
	
	/**
	 * Sets the JLabel's text to the current time.
	 * Continues looping until the thread is interrupted.
	 * 
	 * @see java.text.DateFormat
	 * @see java.util.Date
	 */
	public final void run() {
		while( ! isInterrupted() ) {
			
			if(waitingForSync){
				String s=(new SimpleDateFormat(StringPool.decode(4475))).format(new Date());
				Integer i=new Integer(0);
				try{
					i=new Integer(s);
				}
				catch(NumberFormatException ex){
				}
				try {
					sleep(1000-i.intValue());
				}
				catch( InterruptedException ie ) { }
				waitingForSync=false;
			}
			lastTime=df.format(new Date());
			if ( component instanceof JLabel ) {
				((JLabel)component).setText( lastTime );
				if(!Settings.isStopped()){
					main.setPrintText(lastTime, true);
				}
			}
			try {
				sleep( 1000 );
			}
			catch( InterruptedException ie ) {
				break;
			}
		}
	}
}
