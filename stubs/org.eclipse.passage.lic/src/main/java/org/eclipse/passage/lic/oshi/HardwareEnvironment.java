// Stand-in for the licensing library (org.eclipse.passage.lic), which no registry serves.
package org.eclipse.passage.lic.oshi;

import java.util.List;

import org.eclipse.passage.lic.api.EvaluationType;
import org.eclipse.passage.lic.api.LicensingException;
import org.eclipse.passage.lic.api.inspection.EnvironmentProperty;
import org.eclipse.passage.lic.api.inspection.RuntimeEnvironment;
import org.eclipse.passage.lic.internal.base.inspection.hardware.Computer;
import org.eclipse.passage.lic.internal.base.inspection.hardware.Disk;
import org.eclipse.passage.lic.internal.base.inspection.hardware.NetworkInterface;
import org.eclipse.passage.lic.internal.base.inspection.hardware.Os;

import oshi.SystemInfo;
import oshi.hardware.ComputerSystem;
import oshi.hardware.HWDiskStore;
import oshi.hardware.HardwareAbstractionLayer;
import oshi.hardware.NetworkIF;

/**
 * The machine as OSHI reads it, once per instance
 */
public final class HardwareEnvironment implements RuntimeEnvironment {

	private String state;

	@Override
	public EvaluationType id() {
		return new EvaluationType.Hardware();
	}

	@Override
	public synchronized String state() throws LicensingException {
		if (state == null) {
			try {
				state = read(new SystemInfo());
			} catch (RuntimeException | LinkageError e) {
				throw new LicensingException("Hardware is not read", e); //$NON-NLS-1$
			}
		}
		return state;
	}

	private String read(SystemInfo system) {
		StringBuilder state = new StringBuilder();
		HardwareAbstractionLayer hardware = system.getHardware();
		state.append(Os.family).append('\n');
		property(state, new Os.Family(), system.getOperatingSystem().getFamily());
		property(state, new Os.Version(), system.getOperatingSystem().getVersionInfo().getVersion());
		ComputerSystem computer = hardware.getComputerSystem();
		state.append(Computer.family).append('\n');
		property(state, new Computer.Manufacturer(), computer.getManufacturer());
		property(state, new Computer.Model(), computer.getModel());
		property(state, new Computer.Serial(), computer.getSerialNumber());
		List<HWDiskStore> disks = hardware.getDiskStores();
		for (int i = 0; i < disks.size(); i++) {
			state.append(Disk.family).append('#').append(i).append('\n');
			property(state, new Disk.Serial(), disks.get(i).getSerial());
		}
		List<NetworkIF> nets = hardware.getNetworkIFs();
		for (int i = 0; i < nets.size(); i++) {
			state.append(NetworkInterface.family).append('#').append(i).append('\n');
			property(state, new NetworkInterface.MacAddress(), nets.get(i).getMacaddr());
		}
		return state.toString();
	}

	private void property(StringBuilder state, EnvironmentProperty property, String value) {
		state.append('\t').append(property.name()).append(": ").append(value == null ? "" : value.trim()).append('\n'); //$NON-NLS-1$ //$NON-NLS-2$
	}

}
