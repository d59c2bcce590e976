// Stand-in for the ads helper library's handle of a started ad (what an ad item's load returns).
package handles

interface AdHandle
