/*
 * Runs busybox networking commands through CommunicateShell and returns the shell output as a list
 * of lines. Read-only calls return the raw output. The eth0 up, down and hw_ether calls turn it
 * into a boolean: any line containing "ifconfig:" counts as failure, and empty output counts as
 * success. Arguments are joined into the command string as given, without quoting or checks.
 */
package com.zalroria.iot.support.util;

import java.util.List;

public final class BusyBox {
	
	private static String TAG =BusyBox.class.getCanonicalName();
	
	public final static List<String> ifconfig() {
		return CommunicateShell.postShellComm("busybox ifconfig");
	}

	public final static List<String> route() {
		return CommunicateShell.postShellComm("busybox route");
	}

	public final static List<String> busybox() {
		return CommunicateShell.postShellCommAsShell("busybox", null);
	}
	
	public final static class Ifconfig {

		public final static List<String> eth0(){
			return CommunicateShell.postShellComm("busybox ifconfig eth0");
		}

		/**
		 * When netmask is null, only the address is set and the netmask clause is left out.
		 */
		public final static List<String> eth0(String Addr, String netmask) {
			return CommunicateShell.postShellComm("busybox ifconfig eth0 "
					+ Addr + (netmask != null ? (" netmask " + netmask) : ""));
		}
		
		public final static class Eth0{
			
			/**
			 * 允许eth0的网络访问
			 */
			public final static boolean up() {
				boolean ret = true;
				List<String> lret = CommunicateShell.postShellComm("busybox ifconfig eth0 up");
				// The size check only skips the loop; an empty list falls through to true as well.
				if (lret.size() != 0) {
					for (String s : lret) {
						if (s.contains("ifconfig:")) {
							ret = false;
							break;
						}
					}
				}
				return ret;
			}
			
			/**
			 * 关闭eth0的网络
			 */
			public final static boolean down() {
				boolean ret = true;
				List<String> lret = CommunicateShell.postShellComm("busybox ifconfig eth0 down");
				if (lret.size() != 0) {
					for (String s : lret) {
						if (s.contains("ifconfig:")) {
							ret = false;
							break;
						}
					}
				}
				return ret;
			}
			
			/**
			 * 设置Mac地址
			 * @param macaddr 由用户处理好输入格式
			 */
			public final static boolean hw_ether(String macaddr) {
				boolean ret = true;
				List<String> lret = CommunicateShell.postShellComm("busybox ifconfig eth0 hw ether " + macaddr);
				if (lret.size() != 0) {
					for (String s : lret) {
						if (s.contains("ifconfig:")) {
							ret = false;
							break;
						}
					}
				}
				return ret;
			}
		}

	}
	
	public final static class Route{
		public final static List<String> del_default(String sw){
			return CommunicateShell.postShellComm("busybox route del default "+ sw);
		}
		
		public final static boolean add_default_gw(String wmask, String mask){
			// Both arguments fill the two %s slots in order, whatever their names. The result is
			// false only if some output line contains "No such process"; any other error text
			// still returns true.
			List<String> lret = CommunicateShell.postShellComm(String.format("busybox route add default gw %s  %s", wmask,mask));
			if (lret.size() == 0) {
				return true;
			} else {
				boolean ret = true;
				for (String s : lret) {
					if (s.contains("No such process")) {
						ret = false;
						break;
					}
				}
				return ret;
			}
		}
	}
	
	
	

}
