// A stand-in for the handset's soft keys. A handset fires a command from its soft key even on a
// full-screen canvas; MicroEmulator 2.0.4 sends such a canvas the key codes -6/-7 instead, though
// it puts the canvas's commands on its soft buttons. This starts MicroEmulator's window
// (org.microemu.app.Main, with the same arguments) and, when a soft button of the skin is pressed
// while the current displayable is full-screen, fires that button's command the way the
// emulator does for a canvas that is not full-screen.
import java.awt.AWTEvent;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.MouseEvent;

import javax.microedition.lcdui.Command;

import org.microemu.DisplayAccess;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Main;
import org.microemu.app.ui.swing.SwingDeviceComponent;
import org.microemu.device.j2se.J2SEDeviceButtonsHelper;
import org.microemu.device.impl.SoftButton;

public class SoftKeys implements AWTEventListener {

	public void eventDispatched(AWTEvent event)
	{
		MouseEvent e = (MouseEvent) event;
		if(e.getID() != MouseEvent.MOUSE_PRESSED || !(e.getComponent() instanceof SwingDeviceComponent))
		{
			return;
		}
		MIDletAccess access = MIDletBridge.getMIDletAccess();
		DisplayAccess display = access == null ? null : access.getDisplayAccess();
		Object button = J2SEDeviceButtonsHelper.getSkinButton(e);
		if(display == null || !display.isFullScreenMode() || !(button instanceof SoftButton))
		{
			return;
		}
		Command command = ((SoftButton) button).getCommand();
		if(command != null)
		{
			display.commandAction(command, display.getCurrent());
		}
	}

	public static void main(String[] args)
	{
		Toolkit.getDefaultToolkit().addAWTEventListener(new SoftKeys(), AWTEvent.MOUSE_EVENT_MASK);
		Main.main(args);
	}
}
