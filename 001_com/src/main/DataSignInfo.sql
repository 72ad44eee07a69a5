-- 645 data-format table of the security plugin (assets/DataSignInfo.sqlite, which DBManager.openDataBase copies
-- to the handset's database folder): the columns that greendao.entity.DataSignInfo maps; Name, DataLength and
-- Format are comma-separated per item of a block. Built with:
--   rm -f 001_com/src/main/assets/DataSignInfo.sqlite
--   sqlite3 001_com/src/main/assets/DataSignInfo.sqlite < 001_com/src/main/DataSignInfo.sql
PRAGMA page_size = 512;
CREATE TABLE DataSignInfo (SDataSign TEXT, Name TEXT, DataLength TEXT, Unit TEXT, Format TEXT, IsProtocol07 TEXT,
    IsProtocol13 TEXT, EnRead07 TEXT, EnWrite07 TEXT, EnWrite13 TEXT, ParamType07 INTEGER, ParamType13 INTEGER,
    TotalDataLength INTEGER);
INSERT INTO DataSignInfo VALUES
    ('00010000', '正向有功总电能', '4', 'kWh', 'XXXXXX.XX', '1', '1', '00010000', '', '', 0, 0, 4),
    ('00020000', '反向有功总电能', '4', 'kWh', 'XXXXXX.XX', '1', '1', '00020000', '', '', 0, 0, 4),
    ('0001FF00', '正向有功总电能,正向有功费率1电能,正向有功费率2电能,正向有功费率3电能,正向有功费率4电能', '4,4,4,4,4',
        'kWh', 'XXXXXX.XX', '1', '1', '0001FF00', '', '', 0, 0, 20),
    ('0002FF00', '反向有功总电能,反向有功费率1电能,反向有功费率2电能,反向有功费率3电能,反向有功费率4电能', '4,4,4,4,4',
        'kWh', 'XXXXXX.XX', '1', '1', '0002FF00', '', '', 0, 0, 20),
    ('05060101', '日冻结正向有功总电能,日冻结正向有功费率1电能,日冻结正向有功费率2电能,日冻结正向有功费率3电能,日冻结正向有功费率4电能',
        '4,4,4,4,4', 'kWh', 'XXXXXX.XX', '1', '1', '05060101', '', '', 0, 0, 20),
    ('05060201', '日冻结反向有功总电能,日冻结反向有功费率1电能,日冻结反向有功费率2电能,日冻结反向有功费率3电能,日冻结反向有功费率4电能',
        '4,4,4,4,4', 'kWh', 'XXXXXX.XX', '1', '1', '05060201', '', '', 0, 0, 20);
