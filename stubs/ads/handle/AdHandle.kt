// Stand-in for the ads helper library's handle of a shown or loadable ad.
package ads.handle

interface AdHandle
