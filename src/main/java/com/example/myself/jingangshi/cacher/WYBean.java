/*
 * Holds a cluster name, read and written through a getter and setter, and a list of item strings.
 */
package com.example.myself.jingangshi.cacher;

import java.util.List;

public class WYBean {
		
		private String clusterName;
		private List<String> originalItems;
		public String getClusterName() {
			return clusterName;
		}
		public void setClusterName(String clusterName) {
			this.clusterName = clusterName;
		}
	}
