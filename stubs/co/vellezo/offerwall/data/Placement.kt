// Stand-in for the offerwall SDK's co.vellezo.offerwall.data.Placement: one entry of the server's
// placement list (api/placements). Nothing reads its fields.
package co.vellezo.offerwall.data

class Placement
