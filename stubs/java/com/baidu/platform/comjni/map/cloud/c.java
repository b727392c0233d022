/* Stand-in for the Baidu Map SDK's class c (com.baidu.platform.comjni.map.cloud), not in the tree
 * though b.java posts it: parses and delivers a reply on the main thread. */
package com.baidu.platform.comjni.map.cloud;

class c implements Runnable {
    private final b owner;
    private final String response;

    c(b owner, String response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        owner.a_4.f(owner.kind, response);
    }
}
