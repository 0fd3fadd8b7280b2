{
  "type": "channels",
  "items": [
    {
      "name": "TT Highlights",
      "type": "playlist",
      "author": "IOMTT",
      "authorImage": "@BASE@/img/picture.png",
      "playlistURL": "@BASE@/playlist1.js"
    },
    {
      "name": "Onboard Laps",
      "type": "playlist",
      "author": "IOMTT",
      "authorImage": "@BASE@/img/rider.png",
      "playlistURL": "@BASE@/playlist2.js"
    }
  ]
}
